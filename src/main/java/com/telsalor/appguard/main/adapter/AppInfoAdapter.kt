/*
 * Binds each IAppInfoBean to an app_info_item row, showing its icon, an install-form badge, its
 * name with an optional dot, and a CircleProgress download ring. convert tags the ring with the
 * item's package name, stores a progres callback on the item that re-runs bindProgress, and
 * registers item.observer with AppDownloadManager under the activity. bindProgress compares that
 * tag with the package it is asked about, so a recycled row ignores progress for a package it no
 * longer shows.
 */
package com.telsalor.appguard.main.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SpanUtils
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.widget.CircleProgress
import status.AppLoadStatus
import androidx.core.content.ContextCompat
import app.language.setFormattedTextResource
import app.language.setImageDrawableResAndTag
import res.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppInfoAdapter(val activity: AppCompatActivity) :
    BaseQuickAdapter<IAppInfoBean, BaseViewHolder>(
        R.layout.app_info_item, null
    ) {

    override fun convert(helper: BaseViewHolder, item: IAppInfoBean) {
        val image: ImageView? = helper.itemView.findViewById(R.id.appIcon)
        // appIcon is used when non-null; otherwise appLogoUrl is loaded.
        image?.loadImage(item.appIcon ?: item.appLogoUrl, null)

        // LOCALE gets icon_form2 and every other form gets icon_form1, but the next line hides the
        // badge for NETWORK items.
        helper.getView<ImageView>(R.id.installFormIcon).setImageDrawableResAndTag(
            if (item.installForm() == IAppInfoBean.LOCALE) R.drawable.icon_form2 else R.drawable.icon_form1
        )
        helper.setVisible(R.id.installFormIcon, item.installForm() != IAppInfoBean.NETWORK)

        SpanUtils.with(helper.itemView.findViewById<TextView>(R.id.appNameText)).apply {
            // Comparing with true treats a null isFirstOpen as false; the dot is drawn in
            // textColor2 at size 5 in sp, before the name.
            if (item.isFirstOpen == true) {
                append("●  ")
                setForegroundColor(ContextCompat.getColor(helper.itemView.context, R.color.textColor2))
                setFontSize(5, true)
            }
            append(item.appNameStr)
        }.create()

        // The tag must be set before bindProgress runs, because bindProgress returns early unless
        // the tag equals the package name.
        helper.getView<CircleProgress>(R.id.progressRing).tag = item.appPackageName

        bindProgress(helper, item, item.appPackageName)
        // The callback captures this row's helper, so the tag check in bindProgress is what stops
        // it from drawing into a row later rebound to another package.
        item.progres = { packageName, _ ->
            bindProgress(helper, item, packageName)
        }
        AppDownloadManager.observeDownload(
            item.appPackageName, activity, item.observer
        )
    }

    fun bindProgress(
        helper: BaseViewHolder,
        item: IAppInfoBean,
        packageName: String?,
    ) {
        val progressRing = helper.getView<CircleProgress>(R.id.progressRing)
        if (progressRing.tag != packageName) return
        // Only NETWORK items show download state.
        if (item.installForm() != IAppInfoBean.NETWORK) return
        // 设置进度条显示状态
        helper.setVisible(R.id.progressRing, item.isShowProgress && item.appLoadStatus != AppLoadStatus.WaitingLoading)
        helper.setVisible(
            R.id.statusText,
            item.isDownloadError || item.appLoadStatus == AppLoadStatus.WaitingLoading
        )
        helper.setVisible(R.id.errorIcon, item.isDownloadError)
        helper.getView<TextView>(R.id.statusText).setFormattedTextResource(
            if (item.appLoadStatus == AppLoadStatus.WaitingLoading) R.string.statusWaiting
            else R.string.statusDefault
        )
        progressRing.setProgress(item.progressData)
    }

}
