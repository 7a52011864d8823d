/*
 * Shows a centered popup with an installed app's icon and name, a close button and a submit
 * button. Submit opens the install dialog through AppDialogHelper and starts a 3-second timer for
 * the same click. The popup closes when the install callback reports true or when that timer
 * fires. The companion's show builds the XPopup host and sets its height cap and dismissal rules.
 */
package com.telsalor.appguard.main.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import binding.DialogInstallHintBinding
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.common.AppDialogHelper
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.onClick
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import java.util.Timer
import java.util.TimerTask
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import app.resources.AppResources
import core.InstalledAppManager

class ContentInstallHintDialog(
    val mContext: Context,
    val packageName: String
) :
    CenterPopupView(mContext) {
    override fun addInnerContent() {
        // Inflated with attachToRoot false and then added explicitly, so the root becomes the
        // popup's content.
        val viewBinding = DialogInstallHintBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(viewBinding.root)
        viewBinding.ivClose.onClick { dismiss() }
        // The same bean supplies the icon and name shown here and every value passed on to the
        // install dialog.
        val bean = PackageAppData(context, InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0))
        viewBinding.ivImg.loadImage(bean.icon)
        viewBinding.tvAppName.text = bean.appNameStr
        viewBinding.tvSubmit.onClick(SubmitClickListener(bean,this))
    }

    /**
     * Implements the (View) -> Unit function type so an instance can be passed straight to
     * onClick.
     */
    internal class SubmitClickListener(
        private val appInfoBean: PackageAppData,
        private val dialog: ContentInstallHintDialog
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            // Each click creates its own Timer and countdown, and only that Timer is handed to its
            // callback and its task.
            val t = Timer()
            // Dismisses the dialog after 3 s unless the install callback does it first
            t.schedule(DismissTask(dialog).also { it.timer = t }, 3000)
            AppDialogHelper.showInstallDialog(
                AppState.context,
                appInfoBean.appNameStr,
                appInfoBean.icon,
                appInfoBean.appNameStr,
                appInfoBean.packageName,
                appInfoBean.appIdStr,
                TimerCancelCallback(t, dialog)
            )

        }

        /**
         * Only a true result cancels the countdown and dismisses; false leaves the timer running,
         * so the popup still closes after 3 s.
         */
        internal class TimerCancelCallback(private val t: Timer, private val dialog: ContentInstallHintDialog) : (Boolean) -> Unit {
            override fun invoke(isInstall: Boolean) {
                if (isInstall) {
                    // Cancelling discards the pending DismissTask, so it does not dismiss a second
                    // time later.
                    t.cancel()
                    dismissDialog(dialog)
                }
            }

        }

        internal class DismissTask(private val dialog: ContentInstallHintDialog) : TimerTask() {
            /**
             * Assigned inside also before schedule runs, so it is set before the task can fire.
             */
            var timer: Timer? = null

            override fun run() {
                // The task runs only once, so cancelling here lets the Timer's thread end.
                timer?.cancel()
                // Runs on the Timer's own background thread when 3000 ms pass without the timer
                // being cancelled, so the dismiss is posted to the main thread.
                dialog.post { dialog.dismiss() }
            }

        }

        companion object {
            /**
             * Calls dismiss directly, on whatever thread delivers the install callback.
             */
            private fun dismissDialog(dialog: ContentInstallHintDialog) {
                dialog.dismiss()
            }
        }
    }

    companion object {
        fun show(context: Activity, packageName: String) {
            val s = XPopup.Builder(context)
            // For example, a 2000 px screen at density 3 gives 2000 − 300 = 1700 px.
            val maxHeight = (getScreenHeight(context) - dpToPx(100f)).toInt()
            s.maxHeight(maxHeight)
            s.isDestroyOnDismiss(true)
            // Outside touches and Back are ignored, so only ivClose, a true install result or the
            // timer close the popup.
            s.dismissOnTouchOutside(false)
            s.dismissOnBackPressed(false)
            val bgColor = ContextCompat.getColor(context, AppResources.color.trans)
            s.navigationBarColor(bgColor)
            val show = ContentInstallHintDialog(context, packageName)
            s.asCustom(show).show()
        }
    }

}
