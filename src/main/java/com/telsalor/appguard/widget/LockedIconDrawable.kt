/*
 * Draws two bitmap drawables on top of each other: the icon at its intrinsic size, then a lock
 * image over the icon's lower-right two-thirds. The size is read from the icon once, at
 * construction. draw places everything at the canvas origin and ignores the drawable's bounds.
 */
package com.telsalor.appguard.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class LockedIconDrawable(var icon: Drawable, var lockIcon: Drawable) : Drawable() {

    private var intrinsicWidth = 0
    private var intrinsicHeight = 0
    private val paint = Paint()
    private val iconBounds = Rect()
    private val lockBounds = Rect()

    init {
        initPaint()
    }

    /**
     * Works only with BitmapDrawable; any other Drawable type makes the cast throw
     * ClassCastException.
     */
    fun toBitmap(drawable: Drawable): Bitmap = (drawable as BitmapDrawable).bitmap

    private fun initPaint() {
        paint.isAntiAlias = true
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        // Captured once here, so assigning a new icon later does not change the reported size.
        intrinsicWidth = icon.intrinsicWidth
        intrinsicHeight = icon.intrinsicHeight
    }


    override fun draw(canvas: Canvas) {
        iconBounds.left = 0
        iconBounds.top = 0
        iconBounds.right = intrinsicWidth
        iconBounds.bottom = intrinsicHeight
        canvas.drawBitmap(toBitmap(icon), iconBounds, iconBounds, paint)
        // For a 96x96 icon this gives the rect (32,32)-(96,96). Since it is both source and
        // destination, that same region of the lock bitmap is copied unscaled.
        lockBounds.left = intrinsicWidth / 3
        lockBounds.top = intrinsicHeight / 3
        lockBounds.right = intrinsicWidth
        lockBounds.bottom = intrinsicHeight
        canvas.drawBitmap(toBitmap(lockIcon), lockBounds, lockBounds, paint)
    }

    override fun getIntrinsicHeight(): Int {
        return intrinsicHeight
    }

    override fun getIntrinsicWidth(): Int {
        return intrinsicWidth
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

}
