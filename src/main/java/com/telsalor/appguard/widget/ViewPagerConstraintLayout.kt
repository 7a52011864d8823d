/*
 * Takes over the touch stream from its children when a drag is mostly vertical, and leaves down,
 * up and horizontal moves to them. Each event is compared with the point stored from the previous
 * one.
 */
package com.telsalor.appguard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ViewPagerConstraintLayout: ConstraintLayout {
    private var lastX = -1
    private var lastY = -1

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {

        var innerIntercept = false
        val x = event.x.toInt()
        val y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> innerIntercept = false
            MotionEvent.ACTION_MOVE -> {
                // Vertical wins when dy is more than twice dx and dx is over 1 px. For dx 3 and dy
                // 10, 6 < 10, so it intercepts; with dx 1 it never does.
                innerIntercept = kotlin.math.abs(x - lastX) * 2 < kotlin.math.abs(y - lastY) && kotlin.math.abs(x - lastX) > 1
            }
            MotionEvent.ACTION_UP -> innerIntercept = false
        }
        lastX = x
        lastY = y
        return innerIntercept
    }

    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
