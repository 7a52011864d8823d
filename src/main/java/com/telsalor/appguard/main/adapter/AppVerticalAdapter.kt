/*
 * Binds each IAppInfoBean to a vertical row with the same status, progress and click handling as
 * the horizontal list. Here bindInfo and bindProgress are private methods that look up the circle
 * view again from the holder on each call. Rows whose package name is empty keep their place in
 * the layout but are hidden. convert defaults the load status, tags the holder with the package
 * name and draws it. It then stores a redraw callback in item.progres and registers item.observer
 * with AppDownloadManager under lifecycleOwner.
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

class AppVerticalAdapter(val lifecycleOwner: LifecycleOwner) :
    BaseQuickAdapter<IAppInfoBean, BaseViewHolder>(AppResources.MenuIds.layoutAppVertical, null) {
    var itemClickListener: ((IAppInfoBean, Int) -> Unit)? = null
    var installListener: ((IAppInfoBean, Int, () -> Unit) -> Unit)? = null

    /**
     * Does nothing unless the holder's circle tag still equals packageName, so a callback kept by
     * an item whose holder has since been rebound cannot overwrite another item's row.
     */
    private fun bindInfo(holder: BaseViewHolder, item: IAppInfoBean, packageName: String?) {
        val circleProgress =
            holder.getView<CircleProgress>(AppResources.IdIds.circleProgress)
        if (circleProgress.tag == packageName) {
            holder.getView<TextView>(AppResources.IdIds.nameText).text = item.appNameStr

            val statusText =
                holder.getView<TextView>(AppResources.IdIds.statusText)
            statusText.visibility =
                if (item.isShowProgress) View.VISIBLE else View.GONE
            statusText.setFormattedTextResource(
                if (item.appLoadStatus == AppLoadStatus.WaitingLoading) AppResources.StyleIds.statusWaitingLoading else AppResources.StyleIds.statusDefault
            )
            // Start, launch and retry each match exactly one status, and the circle shows for
            // Loading and Installing; a WaitingLoading item shows none of these views.
            holder.getView<View>(AppResources.IdIds.startButton).visibility =
                if (item.appLoadStatus == AppLoadStatus.NoStarted) View.VISIBLE else View.GONE
            holder.getView<View>(AppResources.IdIds.launchButton).visibility =
                if (item.appLoadStatus == AppLoadStatus.Installed) View.VISIBLE else View.GONE
            holder.getView<View>(AppResources.IdIds.retryButton).visibility =
                if (item.appLoadStatus == AppLoadStatus.LoadFail) View.VISIBLE else View.GONE
            holder.getView<CircleProgress>(AppResources.IdIds.circleProgress).visibility =
                if (item.appLoadStatus == AppLoadStatus.Loading || item.appLoadStatus == AppLoadStatus.Installing) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses the same tag guard as bindInfo; for a progress of 99.9 the bar gets 99 because toInt
     * truncates, while the circle and the text receive the float.
     */
    private fun bindProgress(holder: BaseViewHolder, progress: Float, packageName: String?) {
        val circleProgress =
            holder.getView<CircleProgress>(AppResources.IdIds.circleProgress)
        if (circleProgress.tag != packageName) {
            return
        }

        // 绑定进度
        val progressText =
            holder.getView<TextView>(AppResources.IdIds.progressText)
        circleProgress.setProgress(progress)
        holder.getView<ProgressBar>(AppResources.IdIds.progressBar).progress =
            progress.toInt()
        progressText.text = formatFloat2(progress) + "%"
    }

    override fun convert(holder: BaseViewHolder, item: IAppInfoBean) {
        // INVISIBLE rather than GONE keeps the row's space, so an entry with an empty package name
        // still takes up its slot in the layout.
        holder.itemView.visibility =
            if (item.appPackageName.isEmpty()) View.INVISIBLE else View.VISIBLE
        // Defaulted only while null, so a status set elsewhere is not overwritten on rebind.
        if (item.appLoadStatus == null) {
            item.appLoadStatus =
                if (item.isInstalled()) AppLoadStatus.Installed else AppLoadStatus.NoStarted
        }
        // The ?. call skips image loading when the layout has no appIcon view; appLogoUrl is used
        // only when appIcon is null.
        holder.itemView.findViewById<ImageView>(AppResources.IdIds.appIcon)?.loadImage(item.appIcon ?: item.appLogoUrl)

        holder.setText(AppResources.IdIds.downloadCount, item.appDownLoadCount)
        holder.setText(AppResources.IdIds.apkSize, item.appApkSize)
        // Unlike the horizontal row, no channel views are bound here; the default icon and the
        // download count appear only when there is no appIcon.
        holder.setVisible(AppResources.IdIds.defaultIcon, item.appIcon == null)
        holder.setVisible(AppResources.IdIds.downloadCount, item.appIcon == null)
        val circleProgress =
            holder.getView<CircleProgress>(AppResources.IdIds.circleProgress)
        // The tag must be set before the two bind calls, because both return early when the tag
        // differs from the package name.
        circleProgress.tag = item.appPackageName
        bindInfo(holder, item, item.appPackageName)
        bindProgress(holder, item.progressData, item.appPackageName)
        // The callback captures both holder and item; statusChanged=true refreshes buttons and
        // text as well as progress, while false redraws only the progress from item.progressData.
        item.progres = { packageName: String?, statusChanged: Boolean ->
            if (statusChanged) {
                bindInfo(holder, item, packageName)
            }
            bindProgress(holder, item.progressData, packageName)
        }
        // A new registration is made on each bind, tied to lifecycleOwner.
        AppDownloadManager.observeDownload(
            item.appPackageName,
            lifecycleOwner,
            item.observer
        )
        fun handleClick() {
            // Busy states block itemClickListener: a download error shows the error toast first,
            // and otherwise the downloading toast appears only if isShowProgress.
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
            // The visible progress is cleared to 0% before the item and its current layoutPosition
            // are handed to itemClickListener.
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
            if (item.appLoadStatus == AppLoadStatus.Installed) {
                handleClick()
            } else {
                // A row that is not installed and has detail text and non-empty image data defers
                // to installListener, which receives handleClick as its continuation; while
                // installListener is null, such taps have no effect.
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
