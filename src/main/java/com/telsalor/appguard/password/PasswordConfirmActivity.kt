package com.telsalor.appguard.password

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.language.setFormattedTextResource
import app.language.setImageDrawableRes
import app.resources.AppResources
import app.state.UiState
import app.ui.binding.PasswordFieldBinding
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.getBlockFromIntent
import com.telsalor.appguard.utils.putBlockExtra
import com.telsalor.appguard.widget.PasswordView
import org.telsalor.arch.base.activity.BaseMVVMActivity

/**
 * Second step of setting a password: the entry must repeat the pending value saved by
 * PrivacyPasswordActivity. Then it becomes the password, the success block runs, the finish block
 * closes the first step and this screen closes.
 */
class PasswordConfirmActivity : BaseMVVMActivity<PasswordFieldBinding, MainViewModel>() {
    companion object Launcher {
        fun start(context: FragmentActivity, success: (() -> Unit)? = null, finish: (() -> Unit)? = null) {
            val intent = Intent()
            intent.setClass(context, PasswordConfirmActivity::class.java)
            success?.let { intent.putBlockExtra(context, "SUCCESS_BLOCK", it) }
            finish?.let { intent.putBlockExtra(context, "FINISH_BLOCK", it) }
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun createBinding(): PasswordFieldBinding {
        return PasswordFieldBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun initViews() {
        binding.backBtn.setOnClickListener { finish() }
        binding.passwordHideBtn.setOnClickListener {
            val hide = !binding.passwordView.isHideCode()
            binding.passwordView.setEnableHideCode(hide)
            binding.passwordHideBtn.setImageDrawableRes(
                if (hide) AppResources.DimenIds.passwordHideIcon else AppResources.DimenIds.passwordShowIcon
            )
        }
        binding.passwordView.setOnResultListener(object : PasswordView.OnResultListener {
            override fun onInputChanged(pwd: String?) {
                binding.errorText.visibility = View.INVISIBLE
            }

            override fun onResult(pwd: String?) {
                if (pwd == null || pwd != DeviceIdStore.getPrePassword()) {
                    binding.errorText.setFormattedTextResource(AppResources.StyleIds.passwordErrorHint)
                    binding.errorText.visibility = View.VISIBLE
                    return
                }
                DeviceIdStore.setAppPassword(pwd)
                DeviceIdStore.setPrePassword("")
                intent.getBlockFromIntent<() -> Unit>("SUCCESS_BLOCK")?.value?.invoke()
                intent.getBlockFromIntent<() -> Unit>("FINISH_BLOCK")?.value?.invoke()
                finish()
            }
        })
    }

    override fun onStateChanged(newState: UiState) {
    }
}
