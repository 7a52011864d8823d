/*
 * Shows a one-time guide before a guest user starts an app, then reports completion through an
 * optional callback. The static show entry point decides the path: it returns immediately for
 * bound devices or when the guide was already shown; otherwise it records the guide as shown and
 * picks a presentation. If the view model already holds a package name, GuideView handles the
 * guide. Otherwise, a centered popup observes the package-name list, fills its texts and icon from
 * the first installed app, and runs the callback when its submit button is tapped.
 */
package com.telsalor.appguard.main.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import appres.R
import com.blankj.utilcode.util.SpanUtils
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.main.card.InstalledCard
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.GuideView
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.onClick
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import androidx.core.content.ContextCompat
import core.InstalledAppManager
import databinding.GuestAppStartGuideBinding
import com.lxj.xpopup.XPopup
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getDisplayMetrics

class GuestAppStartGuideDialog(
    val mContext: Context,
    val mModel: MainViewModel?,
    val lifecycleOwner: LifecycleOwner,
    val success: (() -> Unit)? = null
) : CenterPopupView(mContext) {

    /**
     * Kept so that onDismiss can remove the exact observer that addInnerContent registered.
     */
    private var packObserver: Observer<List<String?>?>? = null

    companion object {
        fun show(
            context: Activity,
            model: MainViewModel?,
            lifecycleOwner: LifecycleOwner,
            card: InstalledCard?,
            success: (() -> Unit)? = null
        ) {
            // The guide is skipped for bound devices and shown only once otherwise
            if (BindDeviceViewModel.isBound(DeviceIdStore.getDeviceId())) {
                success?.invoke()
                return
            }
            if (DeviceIdStore.isShowGuestAppStartGuide()) {
                success?.invoke()
                return
            }
            // The flag is set before either guide appears, so later calls take the early return
            // above.
            DeviceIdStore.setShowGuestAppStartGuide(true)
            // A non-empty first package name selects the GuideView path; a null list, an empty
            // list or an empty name falls through to the popup.
            val packageName = model?.packNameList?.value?.firstOrNull()
            if (!packageName.isNullOrEmpty()) {
                GuideView.showInstallGuide(context, packageName, card) {
                    success?.invoke()
                }
            } else {
                val builder = XPopup.Builder(context)
                // If dpToPx(100f) gives 300 on a 1080-pixel-wide screen, the popup width is capped
                // at 780 pixels.
                val width = (getDisplayMetrics(context).widthPixels - dpToPx(100f)).toInt()
                builder.maxWidth(width)
                builder.isDestroyOnDismiss(true)
                // With outside touches and back presses both disabled, the submit button is the
                // only way out that this code provides, so success runs there.
                builder.dismissOnTouchOutside(false)
                builder.dismissOnBackPressed(false)
                builder.navigationBarColor(ContextCompat.getColor(context, R.color.guide_dialog_color))
                val view: BasePopupView = GuestAppStartGuideDialog(context, model, lifecycleOwner, success)
                builder.asCustom(view).show()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun addInnerContent() {
        val binding = GuestAppStartGuideBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        // Runs again on every change to the list, so the texts and icon follow the current first
        // package.
        val observer = Observer<List<String?>?> { list ->
            val app = queryAppInfo(list?.firstOrNull())
            val name = app?.appNameStr ?: context.getString(R.string.default_app_name)
            // Falls back from the installed app's icon, to its logo URL, to a bundled default
            // drawable; loadImage receives whichever comes first.
            val url = app?.appIcon ?: app?.appLogoUrl ?: ContextCompat.getDrawable(context, R.drawable.default_app_icon)
            binding.tvLine1.text = String.format(context.getString(R.string.guide_line1_format), name)
            binding.tvLine2.text = String.format(context.getString(R.string.guide_line2_format), name)
            binding.tvSubmit.text = String.format(context.getString(R.string.guide_submit_format), name)
            binding.ivIcon1.loadImage(url)
        }
        packObserver = observer
        mModel?.packNameList?.observe(lifecycleOwner, observer)
        // Only the default app name part of the tip is drawn in the highlight colour.
        SpanUtils.with(binding.tvTip)
            .append(context.getString(R.string.guide_tip_start))
            .append(context.getString(R.string.default_app_name))
            .setForegroundColor(Color.parseColor("#2729C4"))
            .append(context.getString(R.string.guide_tip_end))
            .create()

        binding.tvSubmit.onClick {
            success?.invoke()
            dismiss()
        }
    }

    override fun onDismiss() {
        // Without this step, the observer would stay bound to lifecycleOwner, which can outlive
        // the destroyed popup.
        packObserver?.let { mModel?.packNameList?.removeObserver(it) }
        packObserver = null
        super.onDismiss()
    }

    /**
     * Returns null for a null name or for a package that InstalledAppManager does not report as
     * installed.
     */
    private fun queryAppInfo(packageName: String?): IAppInfoBean? {
        if (packageName == null) return null
        val pkg = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0) ?: return null
        return PackageAppData(context, pkg)
    }
}
