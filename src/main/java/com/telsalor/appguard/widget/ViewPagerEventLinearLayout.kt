/*
 * A text view that consumes every touch event and, on each move, hands the listener the horizontal
 * distance since the previous event. It never calls the superclass handler, so the view's own
 * click and long-press handling never runs.
 */
package com.telsalor.appguard.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.telsalor.appguard.utils.logDebug

class ViewPagerEventLinearLayout : AppCompatTextView {
    private var lastX: Float = -1F

    private var lastY: Float = -1F
    /**
     * Receives the current x minus the last x, which is positive when the finger moves right.
     */
    var scrolListener: ((Float) -> Unit)? = null

    private var lastEventTime: Long = 0L
    private val tapTimeout = 300

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x
        val y = event?.y

        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            logDebug("sdsfd", "onTouchEvent:  --------------- ACTION_DOWN ")
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (y != null && x != null) {
                val currEventTime = SystemClock.elapsedRealtime()
                scrolListener?.invoke(x - lastX)
                lastEventTime = currEventTime
            }
            x?.let { logDebug("sdsfd", "onTouchEvent:  --------------- ACTION_MOVE ${it - lastX}") }
        } else if (action == MotionEvent.ACTION_UP) {
            logDebug("sdsfd", "onTouchEvent:  --------------- ACTION_UP ")
        }

        // Coordinates are stored after every action, including down, so the first move is measured
        // from the down point. A null event leaves them unchanged but still returns true.
        x?.let { lastX = it }
        y?.let { lastY = it }
        return true
    }

    constructor(context: Context?) : super(context!!, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
