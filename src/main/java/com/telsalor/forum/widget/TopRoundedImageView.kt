/*
 * Image view that draws its drawable stretched to the view's full size, with only the top two
 * corners rounded at a fixed 3dp radius. On each draw, onDraw turns the current drawable into a
 * bitmap and passes it to roundTopCorners. roundTopCorners scales that bitmap through a shader
 * matrix into a new bitmap of the view's size, which onDraw then paints. Nothing is cached between
 * draws.
 */
package com.telsalor.forum.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import org.telsalor.arch.base.dpToPx

class TopRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    // 圆角半径，可以根据需要进行调整
    private val cornerRadius: Float =
        dpToPx(3F)

    // 创建顶部圆角的Bitmap
    fun roundTopCorners(
        bitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int,
        cornerRadius: Float
    ): Bitmap {
        // 计算缩放因子
        val scaleX = targetWidth.toFloat() / bitmap.width
        // Separate x and y factors fill the target without keeping the aspect ratio, e.g. 200x100
        // into 400x400 gives factors 2 and 4.
        val scaleY = targetHeight.toFloat() / bitmap.height

        // 创建变换矩阵
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)

        // 使用Shader加载资源
        val shader: Shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The matrix maps the source bitmap onto target coordinates, so the shapes below paint the
        // scaled image rather than the original pixels.
        shader.setLocalMatrix(matrix)

        // 创建一个新的Bitmap，用于绘制圆角图片
        val roundedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(roundedBitmap)

        // 设置画笔的Shader
        val paint = Paint().apply {
            isAntiAlias = true
            setShader(shader)
        }

        // 绘制圆角矩形
        val rect = RectF(0f, 0f, targetWidth.toFloat(), cornerRadius * 2)
        // A strip twice the radius tall supplies the rounded top corners; its rounded bottom
        // corners are covered by the rectangle drawn next from y = cornerRadius down.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        // 绘制剩余的矩形部分
        canvas.drawRect(RectF(0f, cornerRadius, targetWidth.toFloat(), targetHeight.toFloat()), paint)

        return roundedBitmap
    }

    /**
     * Replaces the ImageView drawing entirely, without calling super, so scaleType has no effect;
     * with no drawable nothing is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        // 检查是否有Drawable资源
        val drawable = drawable ?: return

        // 将Drawable转换为Bitmap
        val originalBitmap = drawable.toBitmap()

        // 处理图片，只对顶部圆角
        val resultBitmap = roundTopCorners(originalBitmap, width, height, cornerRadius)

        // 绘制处理后的图片
        canvas.drawBitmap(resultBitmap, 0f, 0f, null)
    }
}
