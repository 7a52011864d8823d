/*
 * A FrameLayout that hands each touch event to the optional dispatchTouchEventBlock callback
 * before normal dispatch, so a caller can observe touches on the whole subtree.
 */
package com.telsalor.appguard.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class CustomViewGroup : FrameLayout {
    var dispatchTouchEventBlock: ((MotionEvent?) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The callback runs before children see the event and cannot change the result, so even
        // events a child consumes are reported; a null block skips it.
        dispatchTouchEventBlock?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
