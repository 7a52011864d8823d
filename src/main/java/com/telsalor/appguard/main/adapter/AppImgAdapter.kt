package com.telsalor.appguard.main.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telsalor.appguard.bean.ImgBean
import com.telsalor.appguard.utils.loadImage
import org.telsalor.arch.base.dpToPx

/**
 * Screenshots of an app's detail sheet, one image per item in a horizontal row.
 */
class AppImgAdapter : BaseQuickAdapter<ImgBean, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val image = ImageView(parent.context).apply {
            // Fixed height, width from the image's own proportions, 10 dp apart.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 200f.dpToPx().toInt())
                .apply { marginEnd = 10f.dpToPx().toInt() }
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return createBaseViewHolder(image)
    }

    override fun convert(holder: BaseViewHolder, item: ImgBean) {
        (holder.itemView as ImageView).loadImage(item.url)
    }
}
