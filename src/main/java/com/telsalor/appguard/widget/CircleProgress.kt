/*
 * Draws a progress indicator in one of two modes chosen by setProgress: a stroked ring with a
 * centred percentage label, or a rounded-rect fill overlay with a wedge-shaped gap whose sweep
 * follows progress. Attributes are read once into the paints. onSizeChanged derives the centre,
 * the corner-reaching radius, the start point and the clip path, and onDraw reuses them. onDraw
 * paints the clipped overlay first and then the ring on top, skipping geometry-dependent steps
 * until the first size change.
 */
package com.telsalor.appguard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import app.resources.AppResources
import com.telsalor.appguard.utils.formatFloat2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CircleProgress : View {
    companion object {
        /**
         * Degrees in half a turn, used to convert degrees to radians for cos and sin.
         */
        const val HALF_TURN_DEGREES = 180
    }

    /**
     * On a 0–100 scale: the ring sweep multiplies by 3.6 and the overlay gap by 360/100, so 100 is
     * a full turn.
     */
    private var progress = 0f
    private var cornerRadius = 0
    /**
     * Degrees clockwise from the 3 o'clock position, as Canvas arcs measure them. The XML default
     * of 315 points to the upper right.
     */
    private var startAngle = 0f
    private var fillColor = 0

    private var viewWidth = 0
    private var viewHeight = 0
    private var center: PointF? = null
    private var radiusEnd: PointF? = null
    private var radius = 0f
    private var bounds: RectF? = null
    private var arcBounds: RectF? = null

    /**
     * Reset and refilled by every buildIndicatorPath call, so the returned path is overwritten by
     * the next call.
     */
    private val outerPath = Path()
    private val clipPath = Path()
    private val fillPaint = Paint()

    private val tempRect = RectF()
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth = 0
    private var progressColor = Color.GRAY
    private var trackColor = Color.BLUE
    private var padding = 0
    private var textSize = 0
    private var textColor = Color.WHITE
    private var textPaint = Paint()
    /**
     * True selects ring mode; false hides the ring and label and opens the overlay gap instead.
     */
    private var drawProgress = true

    /**
     * Only the constructors that take attrs call initAttributes, so with this one the paints keep
     * their defaults and strokeWidth, textSize and startAngle stay 0.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initAttributes(context, attrs)
    }

    private fun drawCenterText(canvas: Canvas, text: String) {
        val textX = viewWidth / 2f
        val textY = viewHeight / 2f
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // drawText's y is the baseline, so adding half the text's bound height moves the baseline
        // below the centre and roughly centres the glyphs vertically; textAlign CENTER handles x.
        canvas.drawText(text, textX, textBounds.height() / 2f + textY, textPaint)
    }

    private fun drawProgressRing(canvas: Canvas) {
        if (!drawProgress) return
        val p = padding
        val sweepAngle = progress * 3.6f
        val centerX: Float = viewWidth.toFloat().div(2f)
        val centerY: Float = viewHeight.toFloat().div(2f)
        // Uses the whole view rather than its padding, and shadows the radius field; strokeWidth /
        // 2 is integer division. Example: a 200x100 view with strokeWidth 10 gives min(100, 50) -
        // 5 = 45.
        val radius = centerX.coerceAtMost(centerY) - strokeWidth / 2
        tempRect.set(
            centerX - radius + p,
            centerY - radius + p,
            centerX + radius - p,
            centerY + radius - p
        )
        canvas.drawArc(tempRect, 0f, 360f, false, trackPaint)
        canvas.drawArc(tempRect, startAngle, sweepAngle, false, progressPaint)
        // The label clamps negative progress to 0, while the sweep above uses the raw value.
        val progressText = "${formatFloat2((0f).coerceAtLeast(progress))}%"
        drawCenterText(canvas, progressText)
    }

    /**
     * Builds the shape cut out of the overlay: a closed triangle from the centre to radiusEnd to
     * the point at angle, plus a separate arc contour on arcBounds from startAngle sweeping angle
     * - startAngle. Because radius reaches the corners of the bounds, the arc lies outside the
     * clipped area.
     */
    private fun buildIndicatorPath(angle: Float): Path {
        outerPath.reset()
        center?.let {
            outerPath.moveTo(it.x, it.y)

            radiusEnd?.let { end -> outerPath.lineTo(end.x, end.y) }

            val radian = angle.times(Math.PI).div(HALF_TURN_DEGREES)
            val x = (it.x + radius * cos(radian)).toFloat()
            val y = (it.y + radius * sin(radian)).toFloat()

            outerPath.lineTo(x, y)
        }
        outerPath.close()

        arcBounds?.let {
            outerPath.addArc(it, startAngle, angle - startAngle)
        }
        return outerPath
    }

    /**
     * Reads every styleable value before recycling the TypedArray, then configures the four
     * paints. Pixel offsets truncate fractional dimensions.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, AppResources.StyleableIds.CircleProgress)
        progress =
            typedArray.getFloat(AppResources.StyleableIds.progress, 0f)
        cornerRadius =
            typedArray.getDimensionPixelOffset(AppResources.StyleableIds.cornerRadius, 0)
        startAngle =
            typedArray.getFloat(AppResources.StyleableIds.startAngle, 315f)
        fillColor = typedArray.getColor(
            AppResources.StyleableIds.fillColor,
            Color.argb(90, 90, 90, 90)
        )
        strokeWidth =
            typedArray.getDimensionPixelOffset(AppResources.StyleableIds.strokeWidth, 0)
        progressColor =
            typedArray.getColor(AppResources.StyleableIds.progressColor, Color.GRAY)
        trackColor = typedArray.getColor(AppResources.StyleableIds.trackColor, Color.BLUE)
        padding = typedArray.getDimensionPixelOffset(AppResources.StyleableIds.padding, 0)
        textSize =
            typedArray.getDimensionPixelOffset(AppResources.StyleableIds.textSize, 0)
        textColor =
            typedArray.getColor(AppResources.StyleableIds.textColor, Color.WHITE)
        typedArray.recycle()

        fillPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = fillColor
        }

        trackPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@CircleProgress.strokeWidth.toFloat()
            color = trackColor
        }

        progressPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@CircleProgress.strokeWidth.toFloat()
            color = progressColor
            strokeCap = Paint.Cap.ROUND
        }

        textPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            color = textColor
            textSize = this@CircleProgress.textSize.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    fun setProgress(progress: Float, drawProgress: Boolean = true) {
        this.progress = progress
        this.drawProgress = drawProgress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Covers the view with the fill colour, leaving the swept sector uncovered.
        canvas.apply {
            save()
            canvas.clipPath(clipPath)
            // In ring mode the gap angle equals startAngle, so the sweep is zero and the overlay
            // covers the whole rounded rect. Otherwise, progress 25 with startAngle 315 gives
            // 25*360/100 + 315 = 405, a 90-degree gap.
            val p = if (drawProgress) 0f else progress
            canvas.clipPath(
                buildIndicatorPath(p.times(360).div(100) + startAngle),
                Region.Op.DIFFERENCE
            )
            bounds?.let {
                canvas.drawRoundRect(
                    it,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    fillPaint
                )
            }
            restore()
        }

        drawProgressRing(canvas)
    }

    /**
     * The centre is the middle of the padded area and radius is half its diagonal, so the circle
     * passes through the corners. Example: a 200x100 view without padding gives centre (100, 50)
     * and radius sqrt(100² + 50²) ≈ 111.8.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        val centerX: Float = (viewWidth.minus(paddingStart).minus(paddingEnd)).div(2f)
        val centerY: Float = (viewHeight.minus(paddingTop).minus(paddingBottom)).div(2f)
        radius = sqrt(centerX * centerX + centerY * centerY)
        center = PointF(centerX + paddingStart, centerY + paddingTop)

        // radiusEnd is the point at startAngle where the gap's triangle starts; center was
        // assigned just above, so !! cannot fail here.
        val x = (center!!.x + radius * cos(startAngle * Math.PI / 180)).toFloat()
        val y = (center!!.y + radius * sin(startAngle * Math.PI / 180)).toFloat()
        radiusEnd = PointF(x, y)

        bounds =
            RectF(
                paddingStart.toFloat(),
                paddingTop.toFloat(),
                viewWidth - paddingEnd.toFloat(),
                viewHeight - paddingBottom.toFloat()
            )

        center?.let {
            arcBounds =
                RectF(
                    it.x - radius,
                    it.y - radius,
                    it.x + radius,
                    it.y + radius
                )
        }

        clipPath.reset()
        clipPath.addRoundRect(
            bounds!!, cornerRadius.toFloat(),
            cornerRadius.toFloat(), Path.Direction.CW
        )
    }
}
