/*
 * Switches between a loading pane and a retry pane inside one inflated container layout.
 * setLoading shows or hides the whole view together with the loading pane and always hides retry,
 * while showRetry makes the view visible with only the retry pane showing.
 */
package com.telsalor.appguard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ContainerLayoutBinding

class LoadingView : FrameLayout {
    /**
     * Inflated and attached to this view during construction, after the superclass constructor has
     * set context.
     */
    val binding = ContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun showRetry() {
        visibility = View.VISIBLE
        binding.flLoading.visibility = View.GONE
        binding.llRetry.visibility = View.VISIBLE
    }

    fun setLoading(isLoading: Boolean) {
        visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.flLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.llRetry.visibility = View.GONE
    }
}
