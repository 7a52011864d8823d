/*
 * Shows a bottom popup with two share buttons for one forum item. Each button builds a share
 * message from the item's title and image text and hands it to ShareHelper. Callers go through
 * show(), which builds the popup settings, creates the dialog and shows it. addInnerContent then
 * inflates the layout into the bottom container and wires both buttons.
 */
package com.telsalor.forum.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import com.telsalor.appguard.utils.ShareHelper
import com.telsalor.appguard.utils.setDisFastClick
import com.telsalor.forum.bean.ForumInfoBean
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import databinding.ShareDialogBinding
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import app.resources.AppResources

/**
 * forumInfoBean may be null; both buttons still share in that case, with a null title and no
 * thumbnail.
 */
class NewsShareDialog(mContext: Context, val forumInfoBean: ForumInfoBean?) : BottomPopupView(mContext) {
    @SuppressLint("MissingInflatedId", "InflateParams", "UseCompatLoadingForDrawables")
    override fun addInnerContent() {
        val shareDialogBinding = ShareDialogBinding.inflate(
            LayoutInflater.from(
                context
            ), bottomPopupContainer, false
        )
        bottomPopupContainer.addView(shareDialogBinding.root)
        // Both buttons build the same message and differ only in the first argument to
        // shareMessage: 0 here, 1 below. imageText is parsed as a Uri only when it is present.
        shareDialogBinding.shareWxFriendBtn.setDisFastClick {
            val shareMessage = ShareHelper.Message(
                title = forumInfoBean?.title,
                thumbnail = forumInfoBean?.imageText?.let { Uri.parse(it) }
            )

            ShareHelper.shareMessage(
                0,
                shareMessage
            )
        }
        shareDialogBinding.shareWxCircleBtn.setDisFastClick {
            val shareMessage = ShareHelper.Message(
                title = forumInfoBean?.title,
                thumbnail = forumInfoBean?.imageText?.let { Uri.parse(it) }
            )

            ShareHelper.shareMessage(
                1,
                shareMessage
            )
        }
    }

    companion object {

        fun show(context: Context,forumInfoBean: ForumInfoBean?) {
            // popup settings are written straight into the popup info
            val popupInfo = PopupInfo()
            // Caps the popup at 100dp short of the screen height. For example, a 2400px screen at
            // density 3 gives 2400 - 300 = 2100px.
            popupInfo.maxHeight = getScreenHeight(context).minus(dpToPx(100f)).toInt()
            popupInfo.isDestroyOnDismiss = true
            popupInfo.shadowBgColor = ContextCompat.getColor(context, AppResources.Colors.popupBackground)
            val view = NewsShareDialog(context,forumInfoBean)
            // The dialog is created apart from the popup info, so its settings apply only once
            // set here, before show().
            view.popupInfo = popupInfo
            view.show()
        }
    }

}
