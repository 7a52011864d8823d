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
import H0.d_2
import ktx.setFormattedTextResource
import ktx.setImageDrawableResAndTag
import res.R
import t3.c_2
import t3.e_2

class AppInfoAdapter(val activity: AppCompatActivity) :
    c_2<IAppInfoBean, e_2>(
        R.layout.app_info_item, null
    ) {

    override fun A(helper: e_2, item: IAppInfoBean) {
        val image: ImageView? = helper.itemView.findViewById(R.id.appIcon)
        image?.loadImage(item.appIcon ?: item.appLogoUrl, null)

        // Form 2 gets icon_form2 and any other form gets icon_form1. The icon is hidden for form
        // 3.
        helper.l<ImageView>(R.id.installFormIcon).setImageDrawableResAndTag(
            if (item.installForm() == 2) R.drawable.icon_form2 else R.drawable.icon_form1
        )
        helper.u(R.id.installFormIcon, item.installForm() != 3)

        SpanUtils.c0(helper.itemView.findViewById<TextView>(R.id.appNameText)).apply {
            if (item.isFirstOpen == true) {
                a("●  ")
                d = d_2.d_3.a(helper.itemView.context, R.color.textColor2)
                E(5, true)
            }
            a(item.appNameStr)
        }.p()

        // The ring is tagged with this item's package before the first bindProgress, which returns
        // early on a mismatch. Late progress meant for a recycled row's earlier item is dropped
        // this way.
        helper.l<CircleProgress>(R.id.progressRing).tag = item.getAppPackageName()

        bindProgress(helper, item, item.getAppPackageName())
        // Progress callbacks rebind through this holder, and the tag check in bindProgress stops
        // them from drawing over a different item.
        item.setProgres { packageName, _ ->
            bindProgress(helper, item, packageName)
        }
        AppDownloadManager.observeDownload(
            item.getAppPackageName(), activity, item.observer
        )
    }

    fun bindProgress(
        helper: e_2,
        item: IAppInfoBean,
        packageName: String?,
    ) {
        val progressRing = helper.l<CircleProgress>(R.id.progressRing)
        if (progressRing.tag != packageName) return
        // The progress, status and error views are updated only for form 3.
        if (item.installForm() != 3) return
        // 设置进度条显示状态
        helper.u(R.id.progressRing, item.isShowProgress && item.appLoadStatus != AppLoadStatus.WaitingLoading)
        helper.u(
            R.id.statusText,
            item.isDownloadError || item.appLoadStatus == AppLoadStatus.WaitingLoading
        )
        helper.u(R.id.errorIcon, item.isDownloadError)
        helper.l<TextView>(R.id.statusText).setFormattedTextResource(
            if (item.appLoadStatus == AppLoadStatus.WaitingLoading) R.string.statusWaiting
            else R.string.statusDefault
        )
        progressRing.setProgress(item.getProgressData())
    }

}
