/*
 * Shows a list of AppInfo entries grouped by section, styling each row by its is64bit flag and
 * letting only 64-bit rows pass clicks to the listener given to the constructor. convert colours
 * the texts, icon and arrow of each row. It then rounds the corners of the row's background by
 * comparing its section with the rows next to it, so each run of rows that share a section looks
 * like one rounded card. scrollToSection does nothing until the owner assigns layoutManager.
 */
package app.list

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.language.setImageDrawableResAndTag
import app.language.setTextColorRes
import com.hjq.shape.layout.ShapeConstraintLayout
import com.telsalor.appguard.bean.AppInfo
import com.telsalor.appguard.utils.formatInstallTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The listener goes to itemClickListener in init, so it can be swapped later by setting the
 * property.
 */
class AppInfoAdapter(listener: ((AppInfo) -> Unit)?) : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_app_info, null) {
    var layoutManager: LinearLayoutManager? = null
    var itemClickListener: ((AppInfo) -> Unit)?
    override fun convert(helper: BaseViewHolder, item: AppInfo) {
        // Rows for 64-bit apps use color_app for these value texts, and 32-bit rows are dimmed
        // with translucent_dark_SE.
        helper.setText(R.id.tvInstallTimeV, item.installTime.formatInstallTime())
        helper.getView<TextView>(R.id.tvInstallTimeV).setTextColorRes(
            if (item.is64bit) R.color.color_app else R.color.translucent_dark_SE
        )
        helper.setText(R.id.tvVersionV, "${item.versionName}(${item.versionCode})")
        helper.getView<TextView>(R.id.tvVersionV).setTextColorRes(
            if (item.is64bit) R.color.color_app else R.color.translucent_dark_SE
        )
        helper.setText(R.id.tvV8V, if (item.is64bit) "64bit" else "32bit")
        helper.getView<TextView>(R.id.tvV8V).setTextColorRes(
            if (item.is64bit) R.color.color_app else R.color.translucent_dark_SE
        )

        helper.getView<TextView>(R.id.tvPkg).text = item.name
        helper.getView<TextView>(R.id.tvPkg).setTextColorRes(
            if (item.is64bit) R.color.white else R.color.translucent_dark_SE)
        helper.getView<ImageView>(R.id.imgIcon).setImageDrawable(item.icon)

        // The tv32 view is visible only for 32-bit apps.
        helper.setVisible(R.id.tv32, !(item.is64bit))
        helper.getView<ImageView>(R.id.rightArrow).setImageDrawableResAndTag(
            if (item.is64bit) R.mipmap.ic_right_arrow else R.mipmap.ic_right_arrow_g
        )

        var marginTop = 0f
        var marginBottom = 0f
        // A row opens a section when it is first in the list or the previous row's section
        // differs, and then it gets 12dp on the first two radii.
        if (helper.position == 0 || !getItemOrNull(helper.position - 1)?.section.equals(item.section)) {
            marginTop = dpToPx(context, 12f)
            marginBottom = dpToPx(context, 12f)
        }
        var marginRight = 0f
        var marginLeft = 0f
        // A row closes a section when it is last in the list or the next row's section differs,
        // and then it gets 12dp on the last two radii. A row that is alone in its section gets all
        // four.
        if (getItemOrNull(helper.position + 1) == null || !getItemOrNull(helper.position + 1)?.section.equals(item.section)) {
            marginRight = dpToPx(context, 12f)
            marginLeft = dpToPx(context, 12f)
        }
        val shapeDrawableBuilder = helper.getView<ShapeConstraintLayout>(R.id.rootLayout).shapeDrawableBuilder
        shapeDrawableBuilder.setRadius(
            marginTop, marginBottom, marginRight, marginLeft
        )
        shapeDrawableBuilder.intoBackground()
        // The listener is set again on every bind and captures the current item, so a recycled
        // view never reports the item it showed before.
        helper.itemView.setOnClickListener {
            // Only 64-bit apps react to clicks
            if(!item.is64bit){
                return@setOnClickListener
            }
            itemClickListener?.invoke(item)
        }
    }

    /**
     * Turns dp into pixels with the display density; for example, 12dp at density 2.0 gives 24px.
     */
    fun dpToPx(context: Context, float: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, float, context.resources.displayMetrics
        )
    }

    init {
        itemClickListener = listener
    }

    /** Scrolls to the first item whose section starts with the same letter as [index]. */
    fun scrollToSection(index: String) {
        val data = this.data
        if (data == null || data.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(index)) {
            return
        }
        // Only the first character of index and of each section is compared, so "Banana" matches
        // section "B". The first match is scrolled to the top (offset 0). When layoutManager is
        // null, the loop runs to the end without scrolling.
        run {
            var i = 0
            val size: Int = data.size
            while (i < size) {
                if (TextUtils.equals(
                        index.substring(0, 1),
                        data.get(i).section.substring(0, 1)
                    )
                ) {
                    if (layoutManager != null) {
                        layoutManager?.scrollToPositionWithOffset(i, 0)
                        return
                    }
                }
                i++
            }
        }
    }
}
