/*
 * Renders home-feed posts from ForumInfoBean into item_home_forum rows: author avatar, a
 * nickname-plus-age tag, the title, either plain content or content with an image, and like, watch
 * and share counts. Posts whose userId matches DeviceIdStore.getUserId() get an edit icon that
 * opens PostEditDialog with the shared HomeModel. When that dialog's callback fires, it calls
 * callBlock.
 */
package com.telsalor.forum.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.R
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.dialog.PostEditDialog
import com.telsalor.forum.utils.ForumHelper
import com.telsalor.forum.vm.HomeModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * mModel is handed to PostEditDialog, and callBlock runs only from the dialog's callback, never
 * while binding.
 */
class HomeForumAdapter(val mModel: HomeModel, val callBlock: () -> Unit) :
    BaseQuickAdapter<ForumInfoBean, BaseViewHolder>(R.layout.item_home_forum, null) {
    override fun convert(holder: BaseViewHolder, bean: ForumInfoBean) {

        // Rows are recycled, so both branches set the edit icon's visibility; without the else
        // branch, another user's post could show a stale edit icon.
        if (bean?.userId == DeviceIdStore.getUserId()) {
            holder?.getView<ImageView>(R.id.iv_edit)?.visibility = View.VISIBLE
            holder?.getView<ImageView>(R.id.iv_edit)?.setDisFastClick {
                if (bean != null) {
                    PostEditDialog.show(context, mModel, bean) { callBlock() }
                }
            }
        } else {
            holder?.getView<ImageView>(R.id.iv_edit)?.visibility = View.GONE
        }

        holder?.getView<ImageView>(R.id.iv_image)
            ?.loadImage(
                bean?.avatar,
                R.drawable.avatar_placeholder,
                R.drawable.avatar_placeholder
            )

        // createdAt must be non-null for the !!, and the value is the milliseconds since the post
        // was created.
        val deltaTime = ForumHelper.formatTimeAgo(System.currentTimeMillis() - bean?.createdAt!!)
        // A zero age is not shown next to the name
        if (deltaTime != "0秒前") {
            holder?.getView<TextView>(R.id.tv_tag)?.text =
                bean.nickName + " " + deltaTime
        } else {
            holder?.getView<TextView>(R.id.tv_tag)?.text = bean.nickName
        }

        holder?.getView<TextView>(R.id.tv_title)?.text = bean.title
        // imageText picks the layout, with null counted as length 0. A null, empty or
        // one-character value uses the plain tv_content view, while a 20-character value shows
        // tv_image_content plus iv_content.
        if (bean.imageText?.length ?: 0 > 1) {
            holder?.getView<TextView>(R.id.tv_content)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.tv_image_content)?.visibility = View.VISIBLE
            holder?.getView<ImageView>(R.id.iv_content)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_image_content)?.text = bean.content
            holder?.getView<ImageView>(R.id.iv_content)
                ?.loadImage(
                    bean.imageText,
                    R.drawable.img_placeholder,
                    R.drawable.img_placeholder
                )
        } else {
            holder?.getView<TextView>(R.id.tv_content)?.visibility = View.VISIBLE
            holder?.getView<TextView>(R.id.tv_image_content)?.visibility = View.GONE
            holder?.getView<ImageView>(R.id.iv_content)?.visibility = View.GONE
            holder?.getView<TextView>(R.id.tv_content)?.text = bean.content
        }

        holder?.getView<TextView>(R.id.tv_like_num)?.text = bean.likeNum
        holder?.getView<TextView>(R.id.tv_watch_num)?.text = bean.watchNum
        holder?.getView<TextView>(R.id.tv_share_num)?.text = bean.shareNum
    }

}
