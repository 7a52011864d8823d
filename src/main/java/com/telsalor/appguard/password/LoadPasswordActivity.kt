/*
 * Guards entry with the stored password and routes onward once it is passed. PasswordViewModel
 * supplies the stored password, remaining tries, a lock flag and a countdown. The listener wired
 * in onCreateAfter checks each finished input against the stored password. The observers set in
 * onInitComplete drive the error tip and the input state. A correct entry, or an empty stored
 * password, resets tries to 3, clears AppState.initialized and calls navigateNext. Back either
 * just closes the screen in reset mode or ends the whole process.
 */
package com.telsalor.appguard.password

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.password.viewmodel.PasswordViewModel
import com.telsalor.appguard.widget.PasswordView
import app.language.setFormattedTextResource
import app.language.setImageDrawableRes
import java.util.Timer
import java.util.TimerTask
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.activity.BaseMVVMActivity
import app.resources.AppResources
import app.state.UiState
import viewbinding.LoadPasswordBinding

class LoadPasswordActivity : BaseMVVMActivity<LoadPasswordBinding, PasswordViewModel>() {
    companion object Launcher {
        const val EXTRA_RESET_PASSWORD = "is_reset_password"

        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, LoadPasswordActivity::class.java)
            context.startActivity(intent)
        }

        fun startForReset(context: Context, reset: Boolean) {
            val intent = Intent()
            intent.putExtra(EXTRA_RESET_PASSWORD, reset)
            intent.setClass(context, LoadPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Read once, on first use, from the launching intent. start leaves the extra unset, so the
     * flag is false; startForReset passes its argument.
     */
    private val resetFlag by lazy { intent.getBooleanExtra(EXTRA_RESET_PASSWORD, false) }

    override fun getViewModelClass(): Class<PasswordViewModel> = PasswordViewModel::class.java

    override fun createBinding(): LoadPasswordBinding {
        return LoadPasswordBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If AppState.initialized is already false and no reset was requested, the lock is skipped
        // and the screen forwards at once. Each successful unlock below clears that flag.
        if (!AppState.initialized && !isResetPassword()) {
            navigateNext()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateAfter(savedInstanceState: Bundle?) {
        binding.backBtn.setOnClickListener { handleBack() }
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

            @SuppressLint("StringFormatMatches")
            override fun onResult(pwd: String?) {
                // An empty stored password lets any finished input through.
                if ("" == viewModel?.password?.value) {
                    viewModel?.updateRemainingTries(3)
                    AppState.initialized = false
                    navigateNext()
                } else {
                    if (pwd != viewModel?.password?.value) {
                        // A mismatch only records the failure; the view model's lock and countdown
                        // state then reach the UI through the observers in onInitComplete.
                        viewModel?.recordFailedAttempt()
                    } else {
                        viewModel?.updateRemainingTries(3)
                        AppState.initialized = false
                        navigateNext()
                    }
                }
            }
        })
    }

    override fun initViews() {
        viewModel?.observeLockState()
    }

    override fun onInitComplete() {
        val activity = this@LoadPasswordActivity
    // The error tip is visible only while the lock is on, and input only while it is off.
    viewModel?.enabledState?.observe(activity) { enabled ->
            if (enabled) {
                binding.passwordView.disable()
                binding.passwordErrorTip.visibility = View.VISIBLE
            } else {
                binding.passwordView.enable()
                binding.passwordErrorTip.visibility = View.INVISIBLE
            }
        }

        viewModel?.countdownSeconds?.observe(activity) {
            binding.passwordErrorTip.apply {
                // Any remaining-tries value but -1 shows the countdown with the seconds; -1
                // switches to the plain error hint.
                if(viewModel?.remainingTries?.value!=-1){
                    setFormattedTextResource(AppResources.StyleIds.passwordRetryCountdown, it.toString())
                }else{
                    setFormattedTextResource(AppResources.StyleIds.passwordErrorHint)
                }
            }
        }

        viewModel?.password?.observe(activity) {
            // If the stored password turns empty while this screen is open, it unlocks without
            // input, the same way as a correct entry.
            if ("" == it) {
                AppState.initialized = false
                navigateNext()
            }
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun finish() {
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun handleBack() {
        // In reset mode back only closes this screen; otherwise it calls exitApp, which also ends
        // MainActivity and the process.
        if (isResetPassword()) {
            super.finish()
        } else {
            exitApp()
        }
    }

    private fun isResetPassword() : Boolean {
        return resetFlag
    }

    private fun exitApp() {
        // Finishes the shared MainActivity instance, if any, and this screen first. The process is
        // then killed from the Timer's background thread once the delay passes.
        val activity = MainActivity.instance
        activity?.finish()
        super.finish()
        // 创建一个定时器
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // 结束进程
                Process.killProcess(Process.myPid())
            }
        }, 300) // 300毫秒后执行
    }

    private fun navigateNext() {
        // When a deep-link protocol is present it is passed on to MainActivity. Without one, and
        // outside reset mode, nothing new is started and this screen just closes.
        val protocol = intent.getStringExtra(AppState.deepProtocolKey)
        if (protocol != null) {
            val target = Intent(this, MainActivity::class.java).putExtra(
                AppState.deepProtocolKey,
                intent.getStringExtra(AppState.deepProtocolKey)
            )
            startActivity(target)
        } else if (isResetPassword()) {
            PrivacySpaceActivity.start(this)
        }

        super.finish()
    }

    override fun onStateChanged(state: UiState) {

    }
}
