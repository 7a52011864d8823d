/*
 * Forwards each touch event on the view, along with the state objects given at construction, to
 * VideoManager.onDragTouch.
 */
package com.telsalor.forum.utils

import Na.p_2
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class VideoTouchListener (
    private val startPoint: Ref.e_2,
    private val endPoint: Ref.e_2,
    private val startOffset: Ref.f_2,
    private val endOffset: Ref.f_2,
    private val bounds: Ref.g_2,
    private val gesture: p_2,
    private val tracker: Na.a_2,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        VideoManager.onDragTouch(
            startPoint,
            endPoint,
            startOffset,
            endOffset,
            bounds,
            gesture,
            tracker,
            v,
            event
        )
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // never receive it.
        return true
    }
}
