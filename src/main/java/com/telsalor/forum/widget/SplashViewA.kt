/*
 * Shows a loading view during splash, but only while the device is bound. It mirrors the progress
 * LiveData and, on reaching 100, opens the home screen once and finishes the hosting Activity.
 * bind starts the progress observer once per view, then sets up the user. If a saved user exists,
 * bind restores its name and code into ForumHelper; otherwise it registers a guest and stores the
 * returned user id.
 */
package com.telsalor.forum.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.splash.viewmodel.SplashViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.forum.activity.HomeActivity
import com.telsalor.forum.utils.ForumHelper
import com.telsalor.forum.vm.HomeModel
import app.ui.binding.LoadingBinding

class SplashViewA : FrameLayout {
    private val binding = LoadingBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set on the first bound call, so repeated bind calls never add a second progress observer or
     * repeat the user setup.
     */
    private var loadStarted = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bind(mModel: SplashViewModel, lifecycleOwner: LifecycleOwner, homeModel: HomeModel) {
        val requestCode = BindDeviceViewModel.isDeviceBound()
        // Hidden but still laid out while unbound; an unbound call returns before loadStarted is
        // set, so a later bound call can still start loading.
        isInvisible = !requestCode
        if (!requestCode) return
        if (loadStarted) return
        loadStarted = true
        observeProgress(mModel, lifecycleOwner)

        val hasUser = (DeviceIdStore.getUserInfo() != null) && (DeviceIdStore.getUserId() != null)
        if (hasUser) {
            val regex = ","
            // Saved info is comma-separated: "amy,42" gives name amy and code 42, and a value with
            // no comma sets both to the same string.
            DeviceIdStore.getUserInfo()?.split(regex)?.let { parts ->
                ForumHelper.currentName = parts.first().toString()
                ForumHelper.currentCode = parts.last().toString()
            }
        } else {
            // The guest result is ignored and the user info request runs after it; a null id
            // leaves the stored id unchanged.
            homeModel.registerGuest { _ ->
                homeModel.requestUserInfo { userId ->
                    userId?.let { DeviceIdStore.setUserId(it) }
                }
            }
        }
    }

    fun observeProgress(model: SplashViewModel, owner: LifecycleOwner) {
        // Local to each call, so it only stops one observer from navigating twice when 100 arrives
        // repeatedly.
        var hasExecuted = true // 标志变量
        model.progressLiveData.observe(owner) { progress ->
            setProgress(progress)
            if (progress == 100f) {
                if (hasExecuted) {
                    hasExecuted = false
                    HomeActivity.start(context)
                    if (context is Activity) {
                        (context as Activity).finish()
                    }
                }
            }
        }
    }

    // 更新进度显示
    private fun setProgress(progress: Float) {
        // Text shows two decimals while the bar truncates, e.g. 45.678 gives "45.68%" and 45.
        binding.subtitleText.text = String.format("%.2f", progress) + "%"
        binding.progressBar.progress = progress.toInt()
    }

}
