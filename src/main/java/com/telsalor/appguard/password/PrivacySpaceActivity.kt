package com.telsalor.appguard.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.setOnFastClick
import com.telsalor.appguard.widget.CommonPopupView
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.resources.AppResources
import app.state.UiState
import app.ui.binding.ConstraintImageTextBinding

/**
 * Manages an existing password: delete it or start the change flow.
 */
class PrivacySpaceActivity : BaseMVVMActivity<ConstraintImageTextBinding, MainViewModel>() {
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, PrivacySpaceActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val viewModelClass: Class<MainViewModel>
        get() = MainViewModel::class.java

    override fun createBinding(): ConstraintImageTextBinding {
        return ConstraintImageTextBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.image.setOnClickListener { super.finish() }
        // The delete button is wired only when a password exists; otherwise tapping it does
        // nothing.
        if (DeviceIdStore.getAppPassword() != "") {
            binding.innerLayout.setOnFastClick {
                CommonPopupView.Builder(this@PrivacySpaceActivity).apply {
                    title = getString(AppResources.StyleIds.deletePasswordTitle)
                    content = getString(AppResources.StyleIds.deletePasswordContent)
                    showCancel = true
                    // On confirm the password is reset and the screen closes; cancel leaves
                    // everything unchanged.
                    confirmCallback = {
                        ToastUtils.S(getString(AppResources.StyleIds.deletePasswordSuccess))
                        DeviceIdStore.resetPassword()
                        this@PrivacySpaceActivity.finish()
                    }
                }
                    .build()
                    .showPopup()
            }
        }
        binding.contentLayout.setOnFastClick {
            // The change flow starts without a success block, and this screen closes so back does
            // not return here.
            PrivacyPasswordActivity.start(this@PrivacySpaceActivity)
            super.finish()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateAfter(savedInstanceState: Bundle?) {
        binding.image.setOnClickListener { super.finish() }
    }

    override fun initViews() {
    }

    override fun onInitComplete() {
    }

    override fun finish() {
        super.finish()
    }

    override fun onStateChanged(state: UiState) {

    }
}
