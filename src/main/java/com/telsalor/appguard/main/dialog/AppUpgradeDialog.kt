/*
 * Shows an upgrade prompt as a centred XPopup, downloads the new package through
 * MultipleDownloadManager and hands it to the system installer. The companion show decides whether
 * the popup appears at all from DeviceIdStore's record for the version code, and otherwise runs
 * success at once. Inside the popup the upgrade button leads to startDownload, whose listener
 * calls installApk on completion, and installApk restores the button once checkApk reports back. A
 * forced update (isForce == 1) hides the close and skip controls and never calls success after
 * launching the installer, so the caller cannot move past it.
 */
package com.telsalor.appguard.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import app.language.setImageDrawableRes
import app.resources.AppResources
import app.ui.binding.AppUpgradeDialogBinding
import com.telsalor.appguard.bean.VersionInfo
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DownloadTask
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.MultipleDownloadManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import androidx.core.content.ContextCompat
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import java.io.File

@SuppressLint("ViewConstructor")
class AppUpgradeDialog(
    mContext: Context,
    val versionInfo: VersionInfo,
    val success: () -> Unit
) : CenterPopupView(mContext) {

    /**
     * Flipped by the skip control; it only has an effect at close time, when a true value makes
     * the close handler record the version code through DeviceIdStore.
     */
    private var selected = false

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun addInnerContent() {
        // Inflated against the container for its layout params but not attached, so the next line
        // adds it explicitly.
        val binding = AppUpgradeDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        // Lets a long remark scroll inside the TextView instead of growing the popup.
        binding.remarkText.movementMethod = ScrollingMovementMethod()
        binding.remarkText.text = versionInfo.remark ?: ""
        // Only 1 counts as forced; any other value, including null, keeps the close button
        // visible.
        binding.appUpgradeClose.visibility = when (versionInfo.isForce) {
            1 -> View.GONE
            else -> View.VISIBLE
        }
        binding.selectSkipBtn.visibility = when (versionInfo.isForce) {
            1 -> View.GONE
            else -> View.VISIBLE
        }
        // Only the icon reflects the choice here; nothing is stored until the close button is
        // tapped.
        binding.selectSkipBtn.setOnClickListener {
            selected = !selected
            if (selected) {
                binding.selectIcon.setImageDrawableRes(AppResources.DimenIds.iconSelected)
            } else {
                binding.selectIcon.setImageDrawableRes(AppResources.DimenIds.iconUnselected)
            }
        }
        binding.appUpgradeBtn.setOnClickListener { startDownload(binding) }
        binding.appUpgradeClose.setOnClickListener {
            if (selected) {
                DeviceIdStore.recordUpdDialogShowTime(versionInfo.versionCode ?: "")
            }
            // The popup is dismissed before success runs, so the caller continues with the popup
            // already closing.
            dismiss()
            success()
        }
    }

    private fun startDownload(binding: AppUpgradeDialogBinding) {
        // A task already completed for this URL is discarded (file deleted, task paused and
        // removed), so every tap starts a fresh download instead of reusing an old file.
        val downloadTask = MultipleDownloadManager.getInstance().getCompletedTask(versionInfo.url)
        if (downloadTask != null) {
            File(downloadTask.dir + downloadTask.fileName).delete()
            MultipleDownloadManager.getInstance().pause(versionInfo.url)
            MultipleDownloadManager.getInstance().remove(versionInfo.url)
        }
        binding.progressBar.progress = 0
        // Hiding the button while the bar shows keeps a second tap from starting another download.
        binding.appUpgradeBtn.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        MultipleDownloadManager.getInstance()
            .download(versionInfo.url ?: "", object : DownloadTask.DownloadListener {
                override fun onPause() {}
                override fun onComplete(info: DownloadTask.DownloadTaskInfo?) {
                    // A null info is treated as a failed download, so the button comes back for a
                    // retry.
                    if (info == null) {
                        //显示下载按钮
                        binding.appUpgradeBtn.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                    } else {
                        installApk(binding, File(info.dir + info.fileName))
                    }
                }

                override fun onProgress(
                    progress: Float,
                    curOffset: Long,
                    curSize: Long,
                    filePoint: DownloadTask.DownloadTaskInfo
                ) {
                    // The float is truncated, e.g. 42.9 is shown as 42.
                    binding.progressBar.progress = progress.toInt()
                }

                // On error the button is restored, so the user can tap again and startDownload
                // runs from the top.
                override fun onError(filePoint: DownloadTask.DownloadTaskInfo) {
                    binding.appUpgradeBtn.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                override fun onCancel() {
                }
            })
    }

    private fun installApk(binding: AppUpgradeDialogBinding, file: File) {
       // Whatever checkApk reports, the button is restored at the end, so a rejected file leaves
       // the popup ready for another attempt.
       AppDownloadManager.checkApk(file){ succeeded, apk ->
           if(succeeded && apk != null){
               try {
                   val intent = Intent(Intent.ACTION_VIEW).apply {
                       flags = Intent.FLAG_ACTIVITY_NEW_TASK
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                           //7.0以上通过FileProvider获取文件Uri，authority为包名+".fileprovider"
                           val authority = "${activity.packageName}.fileprovider"
                           val uriForFile: Uri =
                               FileProvider.getUriForFile(activity, authority, apk)
                           setDataAndType(uriForFile, "application/vnd.android.package-archive")
                           // Gives the installer read access to the content URI.
                           flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                       } else {
                           setDataAndType(
                               Uri.fromFile(apk),
                               "application/vnd.android.package-archive"
                           )
                       }
                   }
                   context?.startActivity(intent)
                   // For a forced update the popup stays open and success is not called, so the
                   // app stays blocked behind it.
                   if (versionInfo.isForce != 1) {
                       success()
                       this.dismiss()
                   }
               } catch (e: Exception) {
                   // Failures here, such as the FileProvider rejecting the file or no activity
                   // handling the intent, are only logged.
                   e.printStackTrace()
               }
           }
           binding.appUpgradeBtn.visibility = View.VISIBLE
           binding.progressBar.visibility = View.GONE
       }
    }

    companion object {
        fun show(context: Context, info: VersionInfo?, success: () -> Unit) {
            // The popup appears only for a non-null info whose version code DeviceIdStore reports
            // as expired; every other case goes straight to success below.
            if (info != null && DeviceIdStore.isUpdDialogExpired(info.versionCode ?: "")) {
                val builder = XPopup.Builder(context)
                // The height cap is the screen height minus 100 dp. At 2000px height and 3x
                // density it is 2000 - 300 = 1700px.
                val maxHeight = (getScreenHeight(context) - dpToPx(100f)).toInt()
                builder.maxHeight(maxHeight)
                // The popup is destroyed on dismiss and ignores outside touches and the back key,
                // so only its own buttons can close it.
                builder.isDestroyOnDismiss(true)
                builder.dismissOnTouchOutside(false)
                builder.dismissOnBackPressed(false)
                val color = ContextCompat.getColor(context, AppResources.ColorIds.upgradePopupColor)
                builder.navigationBarColor(color)
                val popupView: BasePopupView = AppUpgradeDialog(context, info, success)
                builder.asCustom(popupView).show()
                return
            }
            success()
        }
    }
}
