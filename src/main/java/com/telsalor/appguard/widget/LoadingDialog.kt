/*
 * Shows a borderless, undimmed dialog whose only content is an image spinning around its own
 * centre. onCreate sets up the window, inflates the layout and builds the animation, and onStart
 * attaches that animation to the image. Because Dialog calls onCreate before onStart, both fields
 * are set by the time onStart uses them.
 */
package com.telsalor.appguard.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.annotation.StyleRes
import app.resources.AppResources

class LoadingDialog : Dialog {

    companion object {
        private var instance: LoadingDialog? = null
        /**
         * Creates the dialog only on the first call and returns that same object afterwards, bound
         * to the first caller's context, until setInstance replaces or clears it.
         */
        fun getInstance(context: Context): LoadingDialog? {
            if (null == instance) {
                instance = LoadingDialog(context)
            }
            return instance
        }

        fun setInstance(dialog: LoadingDialog?) {
            instance = dialog
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(
        context,
        cancelable,
        cancelListener
    )

    private var imageView: ImageView? = null

    private var animationSet: AnimationSet? = null

    private fun createRotateAnimation() {
        // Passing true shares the set's linear interpolator with the rotation, so it turns at
        // constant speed: 0 to 359 degrees every 1000 ms, forever, pivoting at half width and half
        // height.
        animationSet = AnimationSet(true)
        val rotateAnimation = RotateAnimation(
            0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.startOffset = 0
        rotateAnimation.duration = 1000
        val interpolator = LinearInterpolator()
        animationSet!!.interpolator = interpolator
        animationSet!!.addAnimation(rotateAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0f)
        setContentView(AppResources.layout.loading_dialog)
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        imageView = findViewById(AppResources.IdIds.iv_loading)
        createRotateAnimation()
    }

    override fun onStart() {
        super.onStart()
        // Restarts the rotation every time the dialog becomes visible; the layout must contain
        // iv_loading, or imageView!! throws.
        imageView!!.startAnimation(animationSet)
    }

    override fun onStop() {
        super.onStop()
    }

}
