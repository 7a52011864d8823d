/*
 * Blocks touches from reaching its children while the visible window frame is shorter than the
 * display by more than the navigation bar height. A global layout listener on the root view's
 * ViewTreeObserver recomputes mIsIntercept after each layout pass, and onInterceptTouchEvent
 * returns that flag. The listener is added in every constructor and on attach, is removed first
 * each time so it is not registered twice, and is removed on detach.
 */
package com.telsalor.appguard.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout

class KeybordConstraintLayout : ConstraintLayout {
    /**
     * Output buffers refilled on every check, so no new objects are allocated per layout pass.
     */
    val r = Rect()
    val outMetrics = DisplayMetrics()
    var mIsIntercept = false
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardState(this)
    }

    /**
     * Before attachment rootView is this view itself, so onAttachedToWindow registers the listener
     * again on the real root.
     */
    constructor(context: Context?) : super(context!!) {
        registerLayoutListener()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        registerLayoutListener()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        registerLayoutListener()
    }

    private fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        // Looks up the platform dimen by name and returns 0 when it is absent or context is null.
        val resId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    private fun registerLayoutListener() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerLayoutListener()
    }

    override fun onDetachedFromWindow() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    // Touches are intercepted while the hidden screen area exceeds the navigation bar, i.e. the keyboard is shown.
    private fun checkKeyboardState(layout: KeybordConstraintLayout) {
        layout.rootView.getWindowVisibleDisplayFrame(layout.r)
        (layout.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            layout.outMetrics
        )
        // Example: a 2400 px display, a visible frame 1400 px tall and a 130 px navigation bar
        // give bottomDiff 1000 > 130, so touches are intercepted.
        val screenHeight = layout.outMetrics.heightPixels
        val visibleHeight = layout.r.bottom - layout.r.top
        val bottomDiff = screenHeight - visibleHeight
        val navigationBarHeight = getNavigationBarHeight(layout.rootView.context)

        if (bottomDiff > navigationBarHeight) {
            layout.mIsIntercept = true
        } else {
            layout.mIsIntercept = false
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mIsIntercept
    }
}
