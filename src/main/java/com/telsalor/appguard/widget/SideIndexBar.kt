package com.telsalor.appguard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A vertical A–Z (and "#") index. Touching or sliding over it reports the letter under the finger
 * to onIndexChanged, and null when the finger lifts.
 */
class SideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var onIndexChanged: ((String?) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private var current: String? = null

    override fun onDraw(canvas: Canvas) {
        val cell = height.toFloat() / INDEXES.size
        INDEXES.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + (cell + paint.textSize) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val i = (event.y / height * INDEXES.size).toInt().coerceIn(0, INDEXES.size - 1)
                if (INDEXES[i] != current) {
                    current = INDEXES[i]
                    onIndexChanged?.invoke(current)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = null
                onIndexChanged?.invoke(null)
            }
        }
        return true
    }

    companion object {
        val INDEXES = ('A'..'Z').map { it.toString() } + "#"
    }
}
