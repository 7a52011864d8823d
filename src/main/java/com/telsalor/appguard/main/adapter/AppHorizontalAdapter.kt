/*
 * Binds each IAppInfoBean to a horizontal row that shows its icon, name, size, download count,
 * channel and a download or install state. convert first fills in a missing load status from
 * whether the package is installed. It then draws the row through two local helpers: bindInfo for
 * the state-dependent views and bindProgress for the percentage. It stores a callback in
 * item.progres that can redraw the same holder later, and registers item.observer with
 * AppDownloadManager under the adapter's lifecycleOwner. Taps on the three buttons or on the row
 * all lead to handleClick, which either shows a busy toast or forwards the item to
 * itemClickListener.
 */
package com.telsalor.appguard.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.language.setFormattedTextResource
import app.resources.AppResources
import status.AppLoadStatus
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.formatFloat2
import com.telsalor.appguard.utils.isInstalled
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.widget.CircleProgress
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * lifecycleOwner scopes the download observer that each convert call registers.
 */
class AppHorizontalAdapter(val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<IAppInfoBean, BaseViewHolder>(
        AppResources.MenuIds.layoutAppHorizontal, null
    ) {

    var itemClickListener: ((IAppInfoBean, Int) -> Unit)? = null
    /**
     * The third argument is a continuation that runs the normal click handling, and the listener
     * decides whether and when to call it; while this is null, a row tap that takes this branch
     * does nothing.
     */
    var installListener: ((IAppInfoBean, Int, () -> Unit) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: IAppInfoBean) {
        // The status is defaulted only while it is null, so a status already set on the bean, such
        // as Loading, survives rebinding.
        if (item.appLoadStatus == null) {
            item.appLoadStatus =
                if (item.isInstalled()) AppLoadStatus.Installed else AppLoadStatus.NoStarted
        }

        val imageView = holder.itemView.findViewById<ImageView>(AppResources.IdIds.appIcon)
        if (imageView != null) {
            imageView.loadImage(item.appIcon ?: item.appLogoUrl)
        }
        holder.setText(AppResources.IdIds.downloadCount, item.appDownLoadCount)
        holder.setText(AppResources.IdIds.apkSize, item.appApkSize)
        // The fallback icon and the download count show only when the bean has no appIcon of its
        // own.
        holder.setVisible(AppResources.IdIds.defaultIcon, item.appIcon == null)
        holder.setVisible(AppResources.IdIds.downloadCount, item.appIcon == null)
        holder.setVisible(AppResources.IdIds.channelGroup, item.installChannelName.isNotEmpty())
        holder.setVisible(AppResources.IdIds.channelName, item.installChannelName.isNotEmpty())
        holder.setText(AppResources.IdIds.channelName, item.installChannelName)
        val circleProgress =
            holder.getView<CircleProgress>(AppResources.IdIds.circleProgress)
        // The package name stored as the view's tag marks which item the recycled holder shows
        // now; both helpers compare against it, so a late callback from an item bound earlier
        // leaves this row untouched.
        circleProgress.tag = item.appPackageName
        fun bindInfo(bean: IAppInfoBean, packageName: String?) {
            if (circleProgress.tag == packageName) {
                holder.getView<TextView>(AppResources.IdIds.nameText).text =
                    bean.appNameStr

                val statusText =
                    holder.getView<TextView>(AppResources.IdIds.statusText)
                statusText.visibility =
                    if (bean.isShowProgress) View.VISIBLE else View.GONE
                statusText.setFormattedTextResource(
                    if (bean.appLoadStatus == AppLoadStatus.WaitingLoading) AppResources.StyleIds.statusWaitingLoading else AppResources.StyleIds.statusDefault
                )
                // Each of start, launch and retry matches one status, and the circle covers
                // Loading and Installing; a WaitingLoading item shows none of them, only the
                // status text with its waiting resource.
                holder.getView<View>(AppResources.IdIds.startButton).visibility =
                    if (bean.appLoadStatus == AppLoadStatus.NoStarted) View.VISIBLE else View.GONE
                holder.getView<View>(AppResources.IdIds.launchButton).visibility =
                    if (bean.appLoadStatus == AppLoadStatus.Installed) View.VISIBLE else View.GONE
                holder.getView<View>(AppResources.IdIds.retryButton).visibility =
                    if (bean.appLoadStatus == AppLoadStatus.LoadFail) View.VISIBLE else View.GONE
                holder.getView<CircleProgress>(AppResources.IdIds.circleProgress).visibility =
                    if (bean.appLoadStatus == AppLoadStatus.Loading || bean.appLoadStatus == AppLoadStatus.Installing) View.VISIBLE else View.GONE
            }
        }

        fun bindProgress(progress: Float, packageName: String?) {
            if (circleProgress.tag != packageName) {
                return
            }

            // 绑定进度
            val progressText =
                holder.getView<TextView>(AppResources.IdIds.progressText)
            circleProgress.setProgress(progress)
            // toInt truncates, so a progress of 42.7 fills the bar to 42 while the circle and the
            // text use the unrounded float.
            holder.getView<ProgressBar>(AppResources.IdIds.progressBar).progress =
                progress.toInt()
            progressText.text = formatFloat2(progress) + "%"
        }

        bindInfo(item, item.appPackageName)
        bindProgress(item.progressData, item.appPackageName)
        // The closure captures this holder; callers pass the package name they report for, with
        // statusChanged=true to also refresh buttons and text, otherwise only the percentage is
        // redrawn from item.progressData.
        item.progres = { packageName: String?, statusChanged: Boolean ->
            if (statusChanged) {
                bindInfo(item, packageName)
            }
            bindProgress(item.progressData, packageName)
        }
        // A registration is made on every bind, keyed by the package name and tied to
        // lifecycleOwner, with the bean's own observer.
        AppDownloadManager.observeDownload(
            item.appPackageName,
            lifecycleOwner,
            item.observer
        )
        fun handleClick() {
            // While an item is queued, loading or installing, a tap never reaches
            // itemClickListener: it shows the error toast if isDownloadError, else the downloading
            // toast if isShowProgress, else nothing.
            if (item.appLoadStatus == AppLoadStatus.Loading || item.appLoadStatus == AppLoadStatus.Installing || item.appLoadStatus == AppLoadStatus.WaitingLoading) {
                if (item.isDownloadError) {
                    Toast.makeText(
                        holder.itemView.context,
                        holder.itemView.context.getString(AppResources.StyleIds.downloadErrorText),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (item.isShowProgress) {
                    Toast.makeText(
                        holder.itemView.context,
                        holder.itemView.context.getString(AppResources.StyleIds.downloadingText),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            // The bar and the text are reset to 0% before the listener runs, so a newly started
            // download begins from an empty display.
            holder.getView<ProgressBar>(AppResources.IdIds.progressBar).progress = 0
            holder.getView<TextView>(AppResources.IdIds.progressText).text = "0%"
            itemClickListener?.invoke(item, holder.layoutPosition)
        }

        holder.getView<View>(AppResources.IdIds.startButton)
            .setOnClickListener { handleClick() }
        holder.getView<View>(AppResources.IdIds.launchButton)
            .setOnClickListener { handleClick() }
        holder.getView<View>(AppResources.IdIds.retryButton)
            .setOnClickListener { handleClick() }
        holder.itemView.setOnClickListener {
            logDebug("sadfdf", "convert: !!!!!!!!!!!!!!!!!!!!!!!!")
            // Installed rows go straight to handleClick; other rows go through installListener
            // only when both a detail string and non-empty image data exist, and otherwise go
            // straight to handleClick.
            if (item.appLoadStatus == AppLoadStatus.Installed) {
                handleClick()
            } else {
                if (item.appDetailStr.isNotEmpty() && (item.appImgData?.isNotEmpty() == true)) {
                    installListener?.invoke(item, holder.layoutPosition) {
                        handleClick()
                    }
                } else {
                    handleClick()
                }
            }
        }
    }
}
