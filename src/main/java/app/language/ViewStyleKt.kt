package app.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.hjq.shape.config.IGetShapeDrawableBuilder
import org.telsalor.arch.base.activity.BaseMVVMActivity

/**
 * Remove the image resource tag.
 */
fun ImageView.clearImageResourceTag() {
    // Only the recorded ID is cleared; the displayed drawable stays. This does nothing when the
    // context is not a BaseMVVMActivity.
    viewAttributeData?.srcResId = null
}

/**
 * Resolve a color resource ID to a color; 0 or null gives null.
 */
fun View.resolveColor(@ColorRes colorRes: Int?): Int? {
    return when {
        // Resource ID 0 is never a valid resource, so it is treated like null.
        colorRes == 0 || colorRes == null -> {
            null
        }
        else -> {
            ContextCompat.getColor(context, colorRes!!)
        }
    }
}

/**
 * Get or create the attribute data of this view from the activity.
 */
private val View.viewAttributeData: ViewAttributeData?
    get() {
        val ctx = context
        // Data is recorded only when the view's context is the activity itself. A wrapped context
        // gives null, and the setters then skip recording. On first access an empty entry is
        // created under the same key that storeViewAttributes uses.
        return if (ctx is BaseMVVMActivity<*, *>) {
            ctx.viewTextMap[this.hashCode().toString()]
                ?: ViewAttributeData(this.hashCode().toString()).also {
                    ctx.viewTextMap[this.hashCode().toString()] = it
                }
        } else {
            null
        }
    }

/**
 * Set the background resource.
 * @param resId Resource ID of the background.
 */
fun View.setBackgroundDrawableRes(resId: Int) {
    background = ContextCompat.getDrawable(context, resId)
    viewAttributeData?.backgroundResId = resId
}

fun View.setBackgroundResourceAndTag(@DrawableRes resId: Int) {
    setBackgroundDrawableRes(resId)
    viewAttributeData?.backgroundResId = resId
}

/**
 * @param resId Resource ID.
 */
fun View.setBackgroundDrawableResAndTag(resId: Int) {
    setBackgroundDrawableRes(resId)
    viewAttributeData?.backgroundResId = resId
}

/**
 * Set the hint and save its resource ID and arguments.
 * @param resId Hint string resource ID.
 */
fun TextView.setHintResource(@StringRes resId: Int, vararg args: String) {
    this.hint = if (args.isEmpty()) context.getText(resId) else context.getString(resId).format(*args)
    this.viewAttributeData?.let {
        it.hintResId = resId
        // Arguments are kept with the ID so the hint can be formatted again later.
        it.hintArgs = args.asList()
    }
}

/**
 * Set the color of the Hint field text and save the resource ID of the text color to [TextView].
 * @param resId The color resource ID.
 */
fun TextView.setHintTextColorRes(resId: Int) {
    this.setHintTextColor(ContextCompat.getColor(this.context, resId))
    this.viewAttributeData?.textColorHint = resId
}

/**
 * Set the image resource of the [ImageView].
 * @param resId The resource ID of the image.
 */
fun ImageView.setImageDrawableRes(@DrawableRes resId: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(this.context, resId))
    this.viewAttributeData?.srcResId = resId
}

/**
 * Set the image resource of the [ImageView] and save the image resource id to ImageView.
 * @param resId The resource ID of the image.
 */
fun ImageView.setImageDrawableResAndTag(@DrawableRes resId: Int) {
    setImageDrawableRes(resId)
    this.viewAttributeData?.srcResId = resId
}

/**
 * Set the formatted text.
 * @param resId The string resource ID.
 * @param args The formatting parameters of the string.
 */
fun TextView.setFormattedTextResource(@StringRes resId: Int, vararg args: String) {
    // Kotlin's String.format uses the default locale that changeLanguage sets.
    text = context.getString(resId).format(*args)
    this.viewAttributeData?.let {
        it.textResId = resId
        it.textArgs = args.asList()
    }
}

/**
 * Set the text color of the [TextView].
 * @param resId The resource ID of the text color.
 */
fun TextView.setTextColorRes(@ColorRes resId: Int) {
    setTextColor(ContextCompat.getColor(context, resId))
    viewAttributeData?.textColor = resId
}

/**
 * Set the solid color of the shape and save the color resource ID.
 *
 * @param colorRes The color resource ID.
 */
fun IGetShapeDrawableBuilder.setShapeSolidColor(@ColorRes colorRes: Int) {
    // Holders that are not views are ignored. The ID is recorded before the color is applied.
    if (this is View) {
        viewAttributeData?.shapeSolidColor = colorRes
        val builder = shapeDrawableBuilder
        // An unresolvable color gives 0. Clearing the gradient colors lets the solid color take
        // effect.
        builder.setSolidColor(resolveColor(colorRes) ?: 0)
        builder.clearSolidGradientColors()

        // 需要刷新形状
        builder.intoBackground()
    }
}
