/*
 * Holds the lock flag, retry count, countdown and password as LiveData for the UI, seeding each
 * from DeviceIdStore and writing every change back. recordFailedAttempt lowers the tries and
 * starts a growing CountDownTimerUtils wait. The listener set in observeLockState feeds the
 * timer's ticks into countdownSeconds and calls checkLockout when the wait ends.
 */
package com.telsalor.appguard.password.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.telsalor.appguard.utils.CountDownTimerUtils
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.viewmodel.BaseViewModel
import app.resources.AppResources

class PasswordViewModel : BaseViewModel() {

    var enabledState: MutableLiveData<Boolean> = MutableLiveData(DeviceIdStore.isAppPasswordLocked())

    var countdownSeconds: MutableLiveData<Long> = MutableLiveData<Long>(0)

    /**
     * Falls from 3 to 0, and -1 marks the final one-minute lockout.
     */
    var remainingTries: MutableLiveData<Int> = MutableLiveData(DeviceIdStore.getPasswordRetryTime())

    var password: MutableLiveData<String> = MutableLiveData(DeviceIdStore.getAppPassword())

    /** 同步启用状态到 UI 和 MMKV */
    fun applyEnabled(enabled: Boolean) {
        enabledState.value = enabled
        if (enabled) DeviceIdStore.lockApp() else DeviceIdStore.unlockApp()
    }

    /** 保存并同步剩余尝试次数到 UI 和 MMKV */
    fun updateRemainingTries(tries: Int) {
        remainingTries.value = tries
        DeviceIdStore.setPasswordRetryTime(tries)
    }

    /** 锁定结束：次数为 -1 时清除密码数据，并解除启用状态 */
    fun checkLockout() {
        val tries = remainingTries.value
        // -1 means the tries ran out, so the ended lockout wipes the password. An ended short wait
        // only lifts the lock and keeps the remaining tries.
        if (tries == -1) {
            ToastUtils.showLong(AppState.context.getString(AppResources.Strings.password_reset_tip))
            resetAll()
            enabledState.value = false
        } else {
            enabledState.value = false
        }
    }

    /** 恢复锁定逻辑（全局倒计时 / 启用状态） */
    fun observeLockState() {
        CountDownTimerUtils.setListener(object : CountDownTimerUtils.CountDownListener {
            override fun onTick(secondsUntilFinished: Long) {
                logDebug("TAG", "resetData: ---------$secondsUntilFinished")
                countdownSeconds.value = secondsUntilFinished
            }

            override fun onFinish() {
                checkLockout()
            }
        })
        // A running timer means a wait outlived the screen, so the lock is re-applied and start()
        // resumes it. A set flag with no timer means the wait ended meanwhile and is settled now.
        if (CountDownTimerUtils.isRunning()) {
            applyEnabled(true)
            CountDownTimerUtils.start()
        } else if (enabledState.value == true) {
            checkLockout()
        } else {
            applyEnabled(false)
        }
    }

    /** 逐次增加等待时间，剩余次数用尽后锁定 1 分钟 */
    fun recordFailedAttempt() {
        applyEnabled(true)
        // Starting from 3, failures wait 10, 20 and 30 s as the tries fall to 2, 1 and 0. The next
        // failure sets -1 and locks for 60 s.
        if (remainingTries.value == 0) {
            updateRemainingTries(-1)
            CountDownTimerUtils.startWithDuration(60_000L)
        } else {
            // A null count is treated as 3, so it becomes 2.
            updateRemainingTries((remainingTries.value ?: 3) - 1)
            val failures = 3 - remainingTries.value!!
            countdownSeconds.value = failures * 10L
            CountDownTimerUtils.startWithDuration(failures * 10_000L)
        }
    }

    /** 重置尝试次数 */
    fun resetTries() = updateRemainingTries(3)

    /** 清除所有密码数据 */
    fun resetAll() {
        updateRemainingTries(3)
        updatePassword("")
        applyEnabled(false)
        DeviceIdStore.setPrePassword("")
    }

    fun updatePassword(pwd: String) {
        password.value = pwd
        DeviceIdStore.setAppPassword(pwd)
    }
}
