/*
 * Supplies the pages of a banner from the bannerview library: each BannerInfoBean page shows an
 * image and a title, and tapping the page opens NewsDetailActivity for that bean.
 */
package com.telsalor.forum.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telsalor.appguard.utils.loadImage
import com.telsalor.forum.R
import com.telsalor.forum.activity.NewsDetailActivity
import com.telsalor.forum.bean.BannerInfoBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class FeaturedBannerAdapter : BaseBannerAdapter<BannerInfoBean>() {
    /**
     * Every page uses item_banner and viewType is ignored, so the banner has a single page layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(holder: BaseViewHolder<BannerInfoBean>?, bean: BannerInfoBean?, position: Int, pageSize: Int) {
        val image = holder?.findViewById<ImageView>(R.id.iv_banner)
        image?.loadImage(bean?.imageUrl, R.drawable.img_placeholder, R.drawable.img_placeholder)

        val title = holder?.findViewById<TextView>(R.id.tv_title)
        title?.text = bean?.title

        holder?.findViewById<ConstraintLayout>(R.id.cl_banner)?.apply {
            setOnClickListener {
                bean?.apply {
                    // Here context is the ConstraintLayout's and this is the bean, so a null bean
                    // makes the tap do nothing.
                    NewsDetailActivity.openWithBanner(context, this)
                }
            }
        }
    }
}
