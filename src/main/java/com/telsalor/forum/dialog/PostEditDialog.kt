package com.telsalor.forum.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.setOnFastClick
import com.telsalor.forum.activity.PublishPostActivity
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.vm.HomeModel
import com.lxj.xpopup.core.BottomPopupView
import compat.ResourceCompat
import databinding.PostEditBinding
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import popup.PopupFactory
import app.resources.AppResources

/**
 * clickBlock runs after a delete request answers, on success and on failure alike.
 */
class PostEditDialog(
    val mContext: Context,
    val mModel: HomeModel,
    val data: ForumInfoBean,
    val clickBlock: () -> Unit
) : BottomPopupView(mContext) {
    companion object {
        fun show(
            context: Context,
            mModel: HomeModel,
            data: ForumInfoBean,
            clickBlock: () -> Unit
        ) {
            val builder = PopupFactory.Builder(context)
            // popup settings are written straight into the builder's popup info
            val popupInfo = builder.popupInfo
            // Same sizing as the share dialog: 2400px at density 3 gives 2400 - 300 = 2100.
            popupInfo.k = getScreenHeight(context).minus(dpToPx(100f)).toInt()
            popupInfo.J = true
            val resourceCompat =
                ResourceCompat.ColorResources.getColor(context, AppResources.Colors.popupBackground)
            builder.popupInfo.v = resourceCompat
            val xPopup = PostEditDialog(context, mModel, data, clickBlock)
            xPopup.popupInfo = builder.popupInfo
            xPopup.show()
        }
    }

    override fun addInnerContent() {
        val mPostEditBinding =
            PostEditBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(mPostEditBinding.root)
        setOnFastClick(mPostEditBinding.editBtn) {
            // The popup is closed before the editor starts.
            dismiss()
            PublishPostActivity.start(mContext, data)
        }
        setOnFastClick(mPostEditBinding.delectBtn) {
            dismiss()
            //调接口删除后刷新
            data.id?.let {
                // Inside this callback `it` is the Boolean result, not the id from the outer let.
                mModel.unfollowForumAsync(it) {
                    logDebug("TAG", "init: ******************** #########")
                    // Called before the toast, whatever the result.
                    clickBlock()
                    if (it) Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    else Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


}
