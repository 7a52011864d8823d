/*
 * Shows an app-update popup for a VersionInfo and calls a completion callback once the update flow
 * ends or is not needed. The companion show method decides whether the popup appears at all; if it
 * does not, the callback runs at once. In the popup, the upgrade button either installs a file
 * that was already downloaded or starts a download whose progress drives a progress bar. The file
 * then goes to an install step that launches the system package installer. Non-forced updates also
 * get a close button and a skip toggle, and the skip choice is saved only when the user closes.
 */
package com.qualenor.audit

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import com.telsalor.appguard.bean.VersionInfo
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DownloadManager
import com.telsalor.appguard.utils.DownloadRecordManager
import com.telsalor.appguard.utils.DownloadTask
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import compat.ContextHelper
import databinding.AuditUpdBinding
import image.ImageUtils
import java.io.File
import org.telsalor.arch.base.DensityUtils
import popup.PopupFactory
import res.R

class AuditUpdDialog(
    mContext: Context,
    val versionInfo: VersionInfo,
    val success: () -> Unit
) : CenterPopupView(mContext) {
    companion object {
        fun show(context: Context, info: VersionInfo?, success: () -> Unit) {
            // A null info, or a version DownloadRecordManager says not to show, skips the popup
            // and calls success immediately; a null versionCode is passed as an empty string.
            if (info != null && DownloadRecordManager.shouldShowUpdate(info.versionCode ?: "")) {
                val builder = PopupFactory.Builder(context)
                // Max width is the screen width minus 100dp in pixels; for example, a 1080px
                // screen at 3x density gives 1080 - 300 = 780px.
                val width = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(100F)).toInt()
                builder.popupInfo.apply {
                    maxWidth = width
                    isDestroyOnDismiss = true
                    hasShadowBg = false
                    isDarkTheme = false
                }
                builder.popupInfo.bgColor = ContextHelper.Colors.getColor(context, R.color.popup_bg)
                // Apply the builder's options to the dialog and show it
                val popupView: BasePopupView = AuditUpdDialog(context, info, success)
                popupView.a_5 = builder.popupInfo
                popupView.M()
            } else {
                success()
            }
        }
    }

    /**
     * Toggled by the skip button and read only on the close path, so it has no effect if the user
     * upgrades instead.
     */
    private var skipChecked = false


    // Inflates the dialog content into the popup container
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun R() {
        val inflater = LayoutInflater.from(context)
        val container = u
        val binding = AuditUpdBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        binding.remarkText.movementMethod = ScrollingMovementMethod()  // 支持滚动
        binding.remarkText.text = versionInfo.remark ?: ""
        // An isForce of 1 hides both close and skip; a null isForce counts as 0, meaning not
        // forced.
        binding.appUpgradeClose.visibility = if ((versionInfo.isForce ?: 0) == 1) View.GONE else View.VISIBLE
        binding.selectSkipBtn.visibility = if ((versionInfo.isForce ?: 0) == 1) View.GONE else View.VISIBLE

        binding.selectSkipBtn.setOnClickListener {
            // Each tap flips the flag and loads the matching icon, so the icon always reflects the
            // current state.
            skipChecked = !skipChecked
            if (skipChecked) {
                ImageUtils.loadImage(binding.selectIcon, R.drawable.ic_select_checked)
            } else {
                ImageUtils.loadImage(binding.selectIcon, R.drawable.ic_select_unchecked)
            }
        }

        binding.appUpgradeBtn.setOnClickListener {
            download(binding)
        }


        binding.appUpgradeClose.setOnClickListener {
            // The skip is saved only here, before dismissing and letting the caller's flow
            // continue through success.
            if (skipChecked) {
                DownloadRecordManager.saveSkipVersion(versionInfo.versionCode ?: "")
            }
            q()
            success()
        }
    }

    private fun download(binding: AuditUpdBinding) {
        // An existing record for this URL skips the download and installs dir plus fileName,
        // joined by plain concatenation, so dir must end with a separator.
        val record = DownloadManager.getInstance().getRecord(versionInfo.url)
        if (record != null) {
            installApk(binding, File(record.dir + record.fileName))
            return
        }

        // The button is hidden and a reset progress bar is shown, so no second download can be
        // started while one runs.
        binding.progressBar.progress = 0
        binding.appUpgradeBtn.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        DownloadManager.getInstance().download(versionInfo.url ?: "", object : DownloadTask.Listener {
            override fun onProgress(progress: Float, downloadSize: Long, fullSize: Long, filePoint: DownloadTask.FilePoint) {
                // Progress is truncated to Int, so 42.9 shows as 42.
                binding.progressBar.progress = progress.toInt()
            }

            override fun onFinish(record: DownloadTask.FilePoint?) {
                // A null record on finish restores the button for a retry, the same as onError.
                if (record != null) installApk(binding, File(record.getDir() + record.getFileName()))
                else {
                    binding.appUpgradeBtn.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onError(filePoint: DownloadTask.FilePoint) {
                binding.appUpgradeBtn.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            // Pause and cancel leave the progress bar visible.
            override fun onPause() {}
            override fun onCancel() {}
        })
    }

    private fun installApk(binding: AuditUpdBinding, file: File) {
        // The installer is launched only when AppDownloadManager reports success with a non-null
        // file.
        AppDownloadManager.install(file) { success, installFile ->
            if (success && installFile != null) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    // From API 24, the file is shared as a FileProvider content URI with the
                    // authority package name plus ".fileprovider"; older versions pass a raw file
                    // URI.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val contentUri = FileProvider.getUriForFile(
                            activity,
                            activity.packageName + ".fileprovider",
                            installFile
                        )
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                    } else {
                        intent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive")
                    }
                    context?.startActivity(intent)

                    // Non-forced updates end the flow right after the installer launches; forced
                    // ones keep the popup open.
                    if (versionInfo.isForce != 1) {
                        this@AuditUpdDialog.success()
                        q()
                    }
                } catch (e: Exception) {
                    // A failed launch, for example getUriForFile rejecting the path, is only
                    // logged.
                    e.printStackTrace()
                }
            }
            // This runs whatever the install result was, so the upgrade button becomes usable
            // again.
            binding.appUpgradeBtn.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }
}
