/*
 * Shows a centered popup that can't be cancelled while GuestAppUpdViewModel.getUpdData reports
 * update and launch progress for an installed app. addInnerContent fills in the icon and texts
 * from the package's installed info. Its callback then switches between three panels by
 * updateType: an update prompt, a download bar and a launch bar. The popup closes itself when the
 * launch completes, on failure code 4, and on any other unknown type; success is called only when
 * the launch completes. The companion show builds the popup, or calls success at once when there
 * is no activity.
 */
package com.telsalor.appguard.main.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.resources.AppResources
import app.ui.binding.AppLaunchLoadingBinding
import core.InstalledAppManager
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.utils.formatFloat2
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.onClick
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight

class AppLaunchLoading(
    var mContext: FragmentActivity,
    var installRecord: AppInstallRecord,
    var success: ((AppInstallRecord) -> Unit)? = null
) : CenterPopupView(mContext) {

    override fun addInnerContent() {
        val binding = AppLaunchLoadingBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
        centerPopupContainer.addView(binding.root)

        // Set on the first 100% launch report, so success and dismiss run only once even if the
        // callback reports 100 again.
        var isDismiss = false
        val pkgInfo = InstalledAppManager.getInstance().getInstalledAppInfo(installRecord.packageName, 0)
        val appData = PackageAppData(context, pkgInfo)
        // Uses the installed icon when there is one, otherwise the logo URL.
        binding.ivIcon.loadImage(appData.appIcon ?: appData.appLogoUrl)
        binding.tvTitle.text = context.getString(AppResources.StyleIds.x_app_loading, appData.appNameStr)
        binding.tvUpdTip.text = context.getString(AppResources.StyleIds.x_app_update, appData.appNameStr)
        binding.tvLaunchTip.text = context.getString(AppResources.StyleIds.x_app_launching, appData.appNameStr)

        // The callback can run many times, and each call redraws the panels from updateType.
        // clickCallback sends the user's choice back: true to update, false to skip.
        GuestAppUpdViewModel().getUpdData(mContext, installRecord) {
                updateType, updateProgress, clickCallback, appInstallRecord ->
            when (updateType) {
                1 -> { //更新弹窗
                    binding.clLaunch.visibility = View.GONE
                    binding.clUpd.visibility = View.VISIBLE
                    binding.clDownload.visibility = View.GONE
                    binding.tvUpdCancel.onClick {
                        clickCallback?.invoke(false)
                    }
                    binding.tvUpdConfirm.onClick {
                        clickCallback?.invoke(true)
                    }
                }
                2 -> { //更新中
                    binding.clLaunch.visibility = View.GONE
                    binding.clUpd.visibility = View.GONE
                    binding.clDownload.visibility = View.VISIBLE
                    // The launch bar runs from 0 to 10000 (it is set below as 100 × percent), so
                    // the download continues from where the launch bar stopped.
                    val pbProgress = binding.pbLaunch.progress
                    // Spreads the download percent over the part of the bar that is left: with
                    // launch at 2000 and download at 50, 2000 + 8000 × 50 / 100 = 6000, and the
                    // text is formatted from 60.
                    val totalProgress = pbProgress + ((10000F - pbProgress) * updateProgress / 100)
                    binding.pbDownload.progress = totalProgress.toInt()
                    binding.tvDownloadPercent.text = " ${formatFloat2(totalProgress / 100F)}%"
                }
                3 -> {
                    binding.clLaunch.visibility = View.VISIBLE
                    binding.clUpd.visibility = View.GONE
                    binding.clDownload.visibility = View.GONE
                    // updateProgress is a percent, so 37.5 becomes 3750 on the 0..10000 bar.
                    binding.pbLaunch.progress = (100 * updateProgress).toInt()
                    binding.tvLaunchPercent.text = " ${formatFloat2(updateProgress)}%"
                    if (updateProgress == 100F && !isDismiss) {
                        isDismiss = true
                        // Passes on the record from the callback, or the one given to the popup
                        // when the callback's is null.
                        success?.invoke(appInstallRecord ?: installRecord)
                        dismiss()
                    }
                }
                4 -> {
                    Toast.makeText(context, context.getString(AppResources.StyleIds.x_app_update_failed), Toast.LENGTH_SHORT).show()
                    dismiss()
                }
                else -> {
                    dismiss()
                }
            }
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity?,
            installRecord: AppInstallRecord,
            success: ((AppInstallRecord) -> Unit)? = null
        ) {
            // With no activity there is nothing to attach the popup to, so success runs at once
            // with the original record.
            if (activity == null) {
                success?.invoke(installRecord)
                return
            }
            // Popup settings are written straight into the builder's info
            val builder = XPopup.Builder(activity)
            builder.maxHeight((getScreenHeight(activity) - dpToPx(100f)).toInt())
            builder.isDestroyOnDismiss(true)
            // Back presses and outside touches are ignored, so only the update callback closes the
            // popup.
            builder.dismissOnBackPressed(false)
            builder.dismissOnTouchOutside(false)
            builder.navigationBarColor(ContextCompat.getColor(activity, AppResources.ColorIds.popup_color))
            val popupView: BasePopupView = AppLaunchLoading(activity, installRecord, success)
            builder.asCustom(popupView).show()
        }
    }

}
