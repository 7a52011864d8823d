/*
 * Plays one shared MediaPlayer and shows it in a small draggable overlay window that stays on
 * screen above other apps. createFloatingVideoWindow first checks overlay permission, then
 * FloatingWindowCreator adds the window and hands its status callback to addSurfaceHolder, which
 * also serves surfaces bound to a lifecycle. State changes such as start, pause, completion and
 * taps are broadcast as status codes to every callback in statusListeners. While anything is
 * playing, the controls are hidden again after a delay. When the last listener is removed, the
 * player is released.
 */
package com.telsalor.forum.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.resources.R
import app.ui.binding.VideoBinding
import com.blankj.utilcode.util.ActivityUtils
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.checkPermission
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.widget.CommonPopupView
import com.telsalor.forum.activity.NewsDetailActivity
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.dpToPx

object VideoManager {
    const val TAG = "VideoManager"
    /**
     * The single player shared by every registered surface. It is null until addSurfaceHolder
     * builds one, and null again after releasePlayer.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by start, pause, completion and releasePlayer, not read back from the player. It picks
     * PAUSED or PLAYING for listeners and decides whether auto-hide is scheduled.
     */
    private var isPlaying = false
    /**
     * Path of the loaded source. addSurfaceHolder keeps the existing player when it gets this path
     * again, and releasePlayer clears it.
     */
    private var currentPath: String? = null

    private val windowManager = AppState.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Codes sent to each callback in statusListeners. Each callback maps them to changes on its
     * own views.
     */
    const val STATUS_PLAYING = 0
    const val STATUS_PAUSED = 1
    const val STATUS_SHOW_CONTROLS = 2
    const val STATUS_HIDE_CONTROLS = 3
    const val STATUS_REMOVE_VIEW = 4

    /**
     * One entry per view showing the player. When removeStatusListener empties the list, the
     * player is released.
     */
    private val statusListeners = mutableListOf<(Int) -> Unit>()
    /**
     * Bound to the main looper, so hideRunnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable {
        statusListeners.forEach {
            it(STATUS_HIDE_CONTROLS)
        }
    }

    /**
     * The window is only built after overlay permission is granted, and success runs once the view
     * has been added.
     */
    fun createFloatingVideoWindow(context: FragmentActivity, path: String, success: () -> Unit) {
        checkOverlayPermission(context, FloatingWindowCreator(path, success))
    }

    /**
     * The player lives only while at least one view is listening.
     */
    private fun removeStatusListener(statusListener: (Int) -> Unit) {
        statusListeners.remove(statusListener)
        if (statusListeners.isEmpty()) {
            releasePlayer()
        }
    }

    /**
     * Passed as the permission success callback; invoking it builds and shows the overlay.
     */
    private class FloatingWindowCreator(
        private val path: String,
        private val success: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            val binding = VideoBinding.inflate(LayoutInflater.from(AppState.context), null, false)
            // A 216 by 122 dp window converted to pixels. FLAG_NOT_FOCUSABLE keeps key focus away
            // from it, and touches outside it reach the windows behind.
            val params = WindowManager.LayoutParams(
                dpToPx(216f).toInt(), dpToPx(122f).toInt(),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT
            ).apply {
                // With this gravity, params.x and params.y are offsets from the top centre, and
                // the drag listener writes to them.
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
            // A tap shows the controls and restarts the hide timer; a drag moves the window to the
            // new offset.
            setupDragListener(binding.root, onClick = {
                scheduleAutoHide()
            }, onDrag = { x, y ->
                params.x = x
                params.y = y
                windowManager.updateViewLayout(binding.root, params)
            })
            windowManager.addView(binding.root, params)
            // Declared first and nullable so the lambda can refer to itself when it removes itself
            // from the list.
            var statusCallback: ((Int) -> Unit)? = null
            statusCallback = {
                when (it) {
                    STATUS_PLAYING -> {
                        binding.videoPlay.setImageResource(R.mipmap.player_icon)
                    }
                    STATUS_PAUSED -> {
                        binding.videoPlay.setImageResource(R.mipmap.pause_icon)
                    }
                    STATUS_SHOW_CONTROLS -> {
                        binding.videoPlay.visibility = View.VISIBLE
                    }
                    STATUS_HIDE_CONTROLS -> {
                        binding.videoPlay.visibility = View.GONE
                    }
                    STATUS_REMOVE_VIEW -> {
                        try {
                            // The removal is posted rather than done here because this branch runs
                            // inside the forEach over statusListeners in addSurfaceHolder, and
                            // removing at that moment would change the list being iterated.
                            binding.ivBig.postDelayed({
                                statusCallback?.let { callback ->
                                    removeStatusListener(callback)
                                }
                            }, 300L)
                            // Posting before removeView means the listener is still removed even
                            // if removeView throws, for example when the view is no longer
                            // attached.
                            windowManager.removeView(binding.root)
                        } catch (_: Exception) {

                        }
                    }
                }
            }

            // No lifecycle is passed, so this listener is not removed on a destroy event and does
            // not trigger the remove-view broadcast itself.
            addSurfaceHolder(path, binding.videoView, null, statusCallback)
            binding.videoPlay.setOnClickListener {
                playIconClick()
            }
            // Enlarge reopens the detail screen on the top activity, using currentBanner first and
            // otherwise currentForum.
            binding.ivBig.onClick {
                windowManager.removeView(binding.root)
                if (NewsDetailActivity.Companion.currentBanner != null) {
                    NewsDetailActivity.Companion.currentBanner?.let {
                        ActivityUtils.getTopActivity()?.let { activity ->
                            NewsDetailActivity.Companion.openWithBanner(activity, it)
                        }
                    }
                } else if (NewsDetailActivity.Companion.currentForum != null) {
                    NewsDetailActivity.Companion.currentForum?.let {
                        ActivityUtils.getTopActivity()?.let { activity ->
                            NewsDetailActivity.Companion.openWithForum(activity, it)
                        }
                    }
                }
                // The listener is removed 300 ms later. If another view has registered by then,
                // the list is not empty and the player keeps running.
                binding.ivBig.postDelayed({
                    removeStatusListener(statusCallback!!)
                }, 300L)
            }
            // Closing removes the listener at once, so if it was the only one the player is
            // released immediately.
            binding.playImage.setOnClickListener {
                removeStatusListener(statusCallback!!)
                windowManager.removeView(binding.root)
            }
            success.invoke()
        }
    }

    /**
     * Each call adds a new surface callback and a new listener, so it is meant to be called once
     * per surface view.
     */
    fun addSurfaceHolder(path: String, surfaceView: SurfaceView, lifecycle: Lifecycle?, statusBlock: (Int) -> Unit) {
        logDebug(TAG, "addSurfaceHolder:path==$path===oldPath===$currentPath===mediaPlayer==$mediaPlayer")
        // For example, the same path with a live player keeps the current playback position, while
        // a new path or a null player starts a fresh one.
        if (path != currentPath || mediaPlayer == null) {
            releasePlayer()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                // On completion the flag is reset and the change is broadcast, so every icon shows
                // the paused state.
                setOnCompletionListener {
                    logDebug(TAG, "setOnCompletionListener")
                    this@VideoManager.isPlaying = false
                    notifyStatusChanged()
                }
                prepareAsync()
            }
        }
        currentPath = path
        surfaceView.holder?.addCallback(object : SurfaceHolder.Callback2 {
            override fun surfaceCreated(holder: SurfaceHolder) {
                logDebug(TAG, "surfaceCreated:holder==$holder")
                holder.surface?.let { it ->
                    // The player was prepared once when it was made, so a new surface only
                    // replaces the old one.
                    mediaPlayer?.setSurface(it)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {

            }

            override fun surfaceRedrawNeeded(holder: SurfaceHolder) {

            }

        })
        // On ON_DESTROY the host's status block is removed, which releases the player if it was
        // the last listener.
        lifecycle?.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    logDebug(TAG, "onStateChanged:event==$event")
                    removeStatusListener(statusBlock)
                }
            }
        )
        // The listener is added before notifying so the new view immediately gets the current play
        // state and shown controls.
        statusListeners.add(statusBlock)
        notifyStatusChanged()
        // A lifecycle-bound player asks every listener to remove its view
        if (lifecycle != null) {
            statusListeners.forEach {
                it(STATUS_REMOVE_VIEW)
            }
        }
    }

    /**
     * Sends PAUSED or PLAYING, based on isPlaying, to each listener, then re-arms auto-hide.
     */
    fun notifyStatusChanged() {
        statusListeners.forEach {
            it(if (isPlaying.not()) STATUS_PAUSED else STATUS_PLAYING)
        }
        scheduleAutoHide()
    }

    /**
     * Any pending hide is cancelled, so the timer restarts on each call; a tap at 2 s into
     * playback moves the hide to 5 s. While paused, no hide is posted, so the controls stay
     * visible.
     */
    fun scheduleAutoHide() {
        statusListeners.forEach {
            it(STATUS_SHOW_CONTROLS)
        }
        handler.removeCallbacks(hideRunnable)
        if (isPlaying) handler.postDelayed(hideRunnable, 3000)  // 3秒后自动隐藏
    }

    /**
     * The flag is set before the player is called so the broadcast reports PLAYING.
     */
    fun start() {
        logDebug(TAG, "start")
        isPlaying = true
        mediaPlayer?.start()
        notifyStatusChanged()
    }

    fun pause() {
        logDebug(TAG, "pause")
        isPlaying = false
        mediaPlayer?.pause()
        notifyStatusChanged()
    }

    fun playIconClick() {
        logDebug(TAG, "playIconClick")
        if (isPlaying) {
            pause()
        } else {
            start()
        }
    }

    /**
     * Clearing currentPath makes the next addSurfaceHolder build a new player even for the same
     * path.
     */
    fun releasePlayer() {
        logDebug(TAG, "clear")
        currentPath = null
        handler.removeCallbacks(hideRunnable)
        isPlaying = false
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * The first lambda reports whether overlay drawing is allowed. The popup passes its buttons to
     * the confirm and cancel callbacks it is given. The third lambda opens settings, and the last
     * one runs the creator.
     */
    private fun checkOverlayPermission(activity: FragmentActivity, success: () -> Unit) {
        checkPermission(activity, {
            Settings.canDrawOverlays(activity)
        }, { confirm, cancel ->
            CommonPopupView.Builder(activity).apply {
                title = "悬浮窗权限"
                content = "请您开启悬浮窗，以便我们后台为您播放视频"
                cancelText = activity.getString(R.string.cancel)
                confirmText = activity.getString(R.string.setting)
                showCancel = true
                confirmCallback = {
                    confirm()
                }
                cancelCallback = {
                    cancel()
                }
            }.build().showPopup()
        }, { _, _ ->
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${activity.packageName}")
            )
            activity.startActivity(intent)
        }, {
            success()
        })
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setupDragListener(view: View, onClick: () -> Unit, onDrag: (Int, Int) -> Unit) {
        var downX = 0f
        var downY = 0f
        var viewX = 0
        var viewY = 0
        var downTime = 0L
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    // The start position is the window's current layout offset. Each
                    // move adds the finger's raw displacement to it. For example, viewX 300 and a
                    // finger move of +40 px gives params.x 340.
                    viewX = (v.layoutParams as? WindowManager.LayoutParams)?.x ?: 0
                    viewY = (v.layoutParams as? WindowManager.LayoutParams)?.y ?: 0
                    downTime = System.currentTimeMillis()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val newX = viewX + (event.rawX - downX)
                    val newY = viewY + (event.rawY - downY)
                    onDrag(newX.toInt(), newY.toInt())
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Offsets are zeroed here and read again from the layout params on the next
                    // ACTION_DOWN.
                    downX = 0f
                    downY = 0f
                    viewX = 0
                    viewY = 0
                    // A short touch counts as a click
                    val clickDuration = System.currentTimeMillis() - downTime
                    // Only time is checked, not distance, so a drag that ends within 500 ms also
                    // calls onClick.
                    if (clickDuration < 500) {
                        onClick()
                    }
                    true
                }
                else -> true
            }
        }
    }
}
