package com.telsalor.appguard.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import resources.R
import app.ui.binding.ActionPanelBinding
import app.state.UiState
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.utils.ThemeManager
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.setOnFastClick
import com.telsalor.appguard.widget.CommonPopupView
import org.telsalor.arch.base.activity.BaseMVVMActivity

class ThemeModeActivity : BaseMVVMActivity<ActionPanelBinding, MainViewModel>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, ThemeModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun createBinding(): ActionPanelBinding {
        return ActionPanelBinding.inflate(LayoutInflater.from(this))
    }

    override fun onStateChanged(state: UiState) {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("TAG", "onCreate: ************ onCreate")
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("TAG", "onCreate: ************ onDestroy")
    }

    override fun onInitComplete() {
    }

    override fun onCreateAfter(savedInstanceState: Bundle?) {
        // 使用 ThemeManager 获取当前主题模式
        val currentMode = ThemeManager.getThemeMode()
        // Marks the saved mode on open, before any button is tapped.
        updateThemeSelection(currentMode)

        binding.closeIcon.setOnClickListener {
            super.finish()
        }
        setOnFastClick(binding.headerLayout) {
            val year = getString(R.string.followe_the_same_as_the_system)
            val content = String.format(getString(R.string.are_you_switch_folowedes), year)
            // Mode codes are 1 for follow system, 2 for day and 3 for night; updateThemeSelection
            // and ThemeManager use the same codes.
            showModeConfirm(1, content)
        }
        setOnFastClick(binding.bodyLayout) {
            val year = getString(R.string.night_mode)
            val content = String.format(getString(R.string.are_you_switch_folowedes), year)
            showModeConfirm(3, content)
        }
        setOnFastClick(binding.footerLayout) {
            val year = getString(R.string.day_mode)
            val content = String.format(getString(R.string.are_you_switch_folowedes), year)
            showModeConfirm(2, content)
        }
    }

    fun showModeConfirm(newMode: Int, content: String) {
        // Picking the mode already in use shows no prompt and changes nothing.
        if (ThemeManager.isThemeModeChanged(newMode)) {
            CommonPopupView.Builder(this)
                .setTitle(getString(R.string.prompt))
                .setContent(content)
                .setShowCancel(true)
                .setConfirmCallback {
                    // The selection mark moves before the mode is saved; cancelling leaves both
                    // unchanged.
                    updateThemeSelection(newMode)
                    ThemeManager.setThemeMode(newMode)
                }
                .setCancelCallback {

                }
                .build().showPopup()
        }
    }

    fun updateThemeSelection(mode: Int) {
        // All marks are hidden first so that at most one shows; an unknown code leaves none
        // visible.
        binding.rightIcon.visibility = View.INVISIBLE
        binding.centerIcon.visibility = View.INVISIBLE
        binding.leftIcon.visibility = View.INVISIBLE
        // The codes do not follow screen order: 1 marks the right icon, 3 the center icon and 2
        // the left icon.
        when (mode) {
            1 -> {
                binding.rightIcon.visibility = View.VISIBLE
            }

            3 -> {
                binding.centerIcon.visibility = View.VISIBLE
            }

            2 -> {
                binding.leftIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun initViews() {
    }
}
