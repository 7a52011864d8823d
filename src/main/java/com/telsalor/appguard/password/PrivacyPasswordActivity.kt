/*
 * Takes the first entry of a new password and hands it to the confirmation screen. start can stash
 * an optional success callback in the launching intent under SUCCESS_BLOCK. When input is
 * complete, the entry is saved as the pre-password in DeviceIdStore and PasswordConfirmActivity is
 * opened with two callbacks: one runs the stashed block and one finishes this screen. The view
 * model and the remaining lifecycle hooks do no work here.
 */
package com.telsalor.appguard.password

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.getBlockFromIntent
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.putBlockExtra
import com.telsalor.appguard.widget.PasswordView
import app.language.setImageDrawableRes
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.resources.AppResources
import app.state.UiState
import app.ui.binding.PasswordFieldBinding

class PrivacyPasswordActivity : BaseMVVMActivity<PasswordFieldBinding, MainViewModel>() {
    companion object Launcher {
        fun start(context: FragmentActivity, block: (() -> Unit)? = null) {
            val intent = Intent()
            intent.setClass(context, PrivacyPasswordActivity::class.java)
            // Without a block nothing is stored, and the success callback later finds nothing to
            // run.
            if (block != null) {
                // 使用工具方法将 Lambda 存入 Intent
                intent.putBlockExtra(context, "SUCCESS_BLOCK", block)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun createBinding(): PasswordFieldBinding {
        return PasswordFieldBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateAfter(savedInstanceState: Bundle?) {
        // Back from the toolbar closes the screen without saving anything.
        binding.backBtn.setOnClickListener { super.finish() }
        binding.passwordHideBtn.setOnClickListener {
            if (binding.passwordView.isHideCode()) {
                binding.passwordView.setEnableHideCode(false)
                binding.passwordHideBtn.setImageDrawableRes(AppResources.DimenIds.passwordShowIcon)
            } else {
                binding.passwordView.setEnableHideCode(true)
                binding.passwordHideBtn.setImageDrawableRes(AppResources.DimenIds.passwordHideIcon)
            }
        }
        binding.passwordView.setOnResultListener(object : PasswordView.OnResultListener {
            override fun onInputChanged(pwd: String?) {}

            override fun onResult(pwd: String?) {
                logDebug("TAG", "finish: ------")
                // A null result is ignored, leaving the screen waiting for input.
                if (pwd != null) {
                    // Saved first, so the value is already in DeviceIdStore before
                    // PasswordConfirmActivity starts.
                    DeviceIdStore.setPrePassword(pwd)
                    // The success lambda reads the block from this activity's intent only when it
                    // is invoked, and the ?. chain skips it if none was stored. Closing this
                    // screen is left to the confirm screen through the finish callback.
                    PasswordConfirmActivity.start(
                        this@PrivacyPasswordActivity,
                        {
                            // 使用工具方法从 Intent 读取 Lambda 回调并执行
                            intent.getBlockFromIntent<() -> Unit>("SUCCESS_BLOCK")?.value?.invoke()
                        },
                        finish = {
                            finish()
                        })
                }
            }
        })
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
