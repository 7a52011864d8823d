/*
 * Binds each BannerInfoBean into an item_info row showing image, title and a tag line, and unlike
 * the article row it sets no content text. The tag joins the intro with the age from
 * ForumHelper.formatTimeAgo.
 */
package com.telsalor.forum.adapter

import android.widget.ImageView
import android.widget.TextView
import com.telsalor.appguard.utils.loadImage
import com.telsalor.forum.R
import com.telsalor.forum.bean.BannerInfoBean
import com.telsalor.forum.utils.ForumHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BannerInfoAdapter :
    BaseQuickAdapter<BannerInfoBean, BaseViewHolder>(R.layout.item_info, null) {
    override fun convert(holder: BaseViewHolder, bean: BannerInfoBean) {

        holder?.getView<ImageView>(R.id.iv_image)
            ?.loadImage(bean?.imageUrl, R.drawable.img_placeholder, R.drawable.img_placeholder)

        holder?.getView<TextView>(R.id.tv_title)?.text = bean?.title
        // The !! makes a null createdAt throw. The difference is the milliseconds elapsed since
        // creation.
        val deltaTime = ForumHelper.formatTimeAgo(System.currentTimeMillis() - bean?.createdAt!!)
        // A zero age is not shown next to the intro
        if (deltaTime != "0秒前") {
            // Both branches write tv_tag, so a recycled row never keeps an earlier item's tag.
            holder?.getView<TextView>(R.id.tv_tag)?.text =
                bean.intro + " " + deltaTime
        } else {
            holder?.getView<TextView>(R.id.tv_tag)?.text = bean.intro
        }
    }
}
