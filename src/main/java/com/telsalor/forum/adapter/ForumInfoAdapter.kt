package com.telsalor.forum.adapter

import android.widget.ImageView
import android.widget.TextView
import com.telsalor.appguard.utils.loadImage
import com.telsalor.forum.R
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.utils.ForumHelper
import t3.c_2
import t3.e_2

class ForumInfoAdapter :
    c_2<ForumInfoBean, e_2>(R.layout.item_info, null) {
    override fun A(holder: e_2?, bean: ForumInfoBean?) {

        holder?.l<ImageView>(R.id.iv_image)
            ?.loadImage(bean?.imageText, R.drawable.img_placeholder, R.drawable.img_placeholder)

        holder?.l<TextView>(R.id.tv_title)?.text = bean?.title
        // The !! throws for a null bean or a null createdAt, so every item in this list needs a
        // creation time.
        val deltaTime = ForumHelper.formatTimeAgo(System.currentTimeMillis() - bean?.createdAt!!)
        // A zero age is not shown next to the name
        if (deltaTime != "0秒") {
            // The name and the age are joined by a single space.
            holder?.l<TextView>(R.id.tv_tag)?.text =
                bean.nickName + " " + deltaTime
        } else {
            holder?.l<TextView>(R.id.tv_tag)?.text = bean.nickName
        }
    }
}
