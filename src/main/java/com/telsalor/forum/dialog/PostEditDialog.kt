/*
 * Shows a bottom popup that lets the user edit or delete one forum post. show() sets the popup
 * limits and shade colour, then displays a new dialog. addInnerContent wires the edit button to
 * open the publish screen with the post. It wires the delete button to HomeModel.deletePostAsync,
 * whose result ends in clickBlock and a toast.
 */
package com.telsalor.forum.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.activity.PublishPostActivity
import com.telsalor.forum.bean.ForumInfoBean
import com.telsalor.forum.vm.HomeModel
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import databinding.PostEditBinding
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import app.resources.AppResources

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
            // popup settings are written straight into the popup info
            val popupInfo = PopupInfo()
            // This is the same height limit as the share dialog: the screen height less 100dp, in
            // pixels.
            popupInfo.maxHeight = getScreenHeight(context).minus(dpToPx(100f)).toInt()
            popupInfo.isDestroyOnDismiss = true
            val resourceCompat =
                ContextCompat.getColor(context, AppResources.Colors.popupBackground)
            popupInfo.shadowBgColor = resourceCompat
            val xPopup = PostEditDialog(context, mModel, data, clickBlock)
            xPopup.popupInfo = popupInfo
            xPopup.show()
        }
    }

    override fun addInnerContent() {
        val mPostEditBinding =
            PostEditBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(mPostEditBinding.root)
        mPostEditBinding.editBtn.setDisFastClick {
            // Each button dismisses the popup before acting, so it is gone before the next screen
            // opens or the request starts.
            dismiss()
            PublishPostActivity.launch(mContext, data)
        }
        mPostEditBinding.delectBtn.setDisFastClick {
            dismiss()
            //调接口删除后刷新
            data.id?.let {
                mModel.deletePostAsync(it) {
                    logDebug("TAG", "init: ******************** #########")
                    // clickBlock runs on every result, whether the delete succeeded or not. A null
                    // result counts as a failure, since only true shows the success toast.
                    clickBlock()
                    if (it == true) Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                    else Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


}
