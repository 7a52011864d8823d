/*
 * Draws a column of channel choice buttons where the selected one gets white bold text, a
 * holo_red_dark fill and a mark. The rows directly above and below it show edge and corner
 * decorations. Because a row's look depends on its neighbours' flags, setSelectedPosition clears
 * every flag, sets one, and rebinds the whole list.
 */
package com.telsalor.appguard.main.adapter

import android.graphics.Typeface
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.telsalor.appguard.main.viewmodel.ChannelItemData
import com.telsalor.appguard.utils.onClick
import app.language.setShapeSolidColor
import app.language.setTextColorRes
import res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChoiceButtonAdapter :
    BaseQuickAdapter<ChannelItemData, BaseViewHolder>(
        R.layout.choice_button_item, null
    ) {

    /**
     * Receives the layout position the row had when it was last bound.
     */
    var itemClickListener: ((position: Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: ChannelItemData) {
        // This position is read at bind time and captured by the click lambda, so clicks report
        // the row's index as of its last bind.
        val position = helper.layoutPosition

        helper.itemView.onClick { itemClickListener?.invoke(position) }

        val textView: ShapeTextView = helper.getView(R.id.choiceText)
        textView.text = item.channelName
        textView.setTextColorRes(if (item.selected) R.color.white else R.color.red)
        textView.setShapeSolidColor(
            if (item.selected) R.color.holo_red_dark else R.color.transparent
        )
        textView.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)

        // 选中标记
        helper.getView<View>(R.id.selectedMark).visibility =
            if (item.selected) View.VISIBLE else View.GONE

        // 上一个是选中时，显示这两个修饰
        val prevIsSelected = data.getOrNull(position - 1)?.selected == true
        // Example: with item 3 selected, row 4 shows the top edge and corner, and row 2 shows the
        // bottom pair. At position 0, getOrNull(-1) is null, so the top pair stays hidden.
        helper.getView<View>(R.id.topEdge).visibility =
            if (prevIsSelected) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.topCorner).visibility =
            if (prevIsSelected) View.VISIBLE else View.GONE

        // 下一个是选中时，显示这两个修饰
        val nextIsSelected = data.getOrNull(position + 1)?.selected == true
        helper.getView<View>(R.id.bottomEdge).visibility =
            if (nextIsSelected) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.bottomCorner).visibility =
            if (nextIsSelected) View.VISIBLE else View.GONE
    }

    /**
     * An out-of-range selectedPos leaves every item unselected. A full refresh is needed because
     * the neighbouring rows' decorations change too.
     */
    fun setSelectedPosition(selectedPos: Int) {
        data.forEach { it.selected = false }
        data.getOrNull(selectedPos)?.let { it.selected = true }
        notifyDataSetChanged()
    }

}
