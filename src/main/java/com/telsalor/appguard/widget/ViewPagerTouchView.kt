/*
 * Forwards each touch event it receives to the RecyclerView inside a ViewPager2, so touches on
 * this layout drive the pager's scrolling. Until setViewPager finds a RecyclerView as the pager's
 * first child, every event is reported as unhandled.
 */
package com.telsalor.appguard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerTouchView : LinearLayout {

    private var recyclerView : RecyclerView? = null

    constructor(context: Context?):super(context)

    constructor(context: Context?, attributeSet: AttributeSet?):super(context, attributeSet)

    constructor(context: Context?, attributeSet: AttributeSet?, defAttr:Int):super(context, attributeSet, defAttr)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // super is never called here, so this layout's own children get no touch events.
        return recyclerView?.dispatchTouchEvent(event) == true
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return recyclerView?.dispatchTouchEvent(event) == true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return recyclerView?.dispatchTouchEvent(event) == true
    }

    fun setViewPager(viewPager2: ViewPager2){
        (viewPager2.getChildAt(0) as? RecyclerView)?.let {
            this.recyclerView = it
            // This turns off the overscroll effect on the pager's inner list.
            it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }
}
