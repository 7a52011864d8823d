package com.telsalor.appguard.main.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import appres.R
import com.blankj.utilcode.util.SpanUtils
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.main.card.CardInfo
import com.telsalor.appguard.main.viewmodel.MainViewModel
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.AppSettings
import com.telsalor.appguard.utils.GuideUtils
import com.telsalor.appguard.utils.ImageUtils
import com.telsalor.appguard.utils.ViewUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import compat.ResUtils
import core.InstalledAppManager
import databinding.GuestAppStartGuideBinding
import org.telsalor.arch.base.DisplayUtils
import popup.PopupFactory

class GuestAppStartGuideDialog(
    val mContext: Context,
    val mModel: MainViewModel?,
    val lifecycleOwner: LifecycleOwner,
    val success: (() -> Unit)? = null
) : CenterPopupView(mContext) {

    companion object {
        fun show(
            context: Activity,
            model: MainViewModel?,
            lifecycleOwner: LifecycleOwner,
            card: CardInfo?,
            success: (() -> Unit)? = null
        ) {
            // The guide is skipped for bound devices and shown only once otherwise
            if (BindDeviceViewModel.isBound(AppSettings.getDeviceId())) {
                success?.invoke()
                return
            }
            if (AppSettings.isGuideShown) {
                success?.invoke()
                return
            }
            // The flag is set before anything is shown, so the guide is never offered again, even
            // if it is not finished.
            AppSettings.isGuideShown = true
            val packageName = model?.packageList?.value?.firstOrNull()
            // A known package goes to the package-specific guide. This popup only covers the case
            // where the list is missing or its first entry is empty.
            if (!packageName.isNullOrEmpty()) {
                GuideUtils.showGuide(context, packageName, card) {
                    success?.invoke()
                }
            } else {
                val builder = PopupFactory.Builder(context)
                // Leaves 50dp on each side. For example, a 1080px screen at density 3 gives 1080 -
                // 300 = 780px.
                val width = (DisplayUtils.screenWidth(context) - DisplayUtils.dp(100f)).toInt()
                val info = builder.popupInfo
                info.maxWidth = width
                info.destroyOnDismiss = true
                // With outside taps and back disabled, the submit button is the only way to close
                // the popup. That makes it the only path to success.
                info.dismissOnTouchOutside = false
                info.dismissOnBackPressed = false
                info.backgroundColor = ResUtils.getColor(context, R.color.guide_dialog_color)
                val view: BasePopupView = GuestAppStartGuideDialog(context, model, lifecycleOwner, success)
                view.popupInfo = builder.popupInfo
                view.show()
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun addInnerContent() {
        val binding = GuestAppStartGuideBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(binding.root)
        // Re-runs on every list change while lifecycleOwner is active, so the texts and icon
        // follow the current first package.
        mModel?.packageList?.observe(lifecycleOwner) { list ->
            val app = queryAppInfo(list?.firstOrNull())
            val name = app?.getAppNameStr() ?: context.getString(R.string.default_app_name)
            // The installed app icon is preferred, then the logo URL, then the bundled default
            // icon.
            val url = app?.getAppIcon() ?: app?.getAppLogoUrl() ?: ResUtils.getDrawable(context, R.drawable.default_app_icon)
            binding.tvLine1.text = String.format(context.getString(R.string.guide_line1_format), name)
            binding.tvLine2.text = String.format(context.getString(R.string.guide_line2_format), name)
            binding.tvSubmit.text = String.format(context.getString(R.string.guide_submit_format), name)
            ImageUtils.load(binding.ivIcon1, url, listener = null)
        }
        SpanUtils.with(binding.tvTip)
            .append(context.getString(R.string.guide_tip_start))
            .append(context.getString(R.string.default_app_name))
            .setForegroundColor(Color.parseColor("#2729C4"))
            .append(context.getString(R.string.guide_tip_end))
            .create()

        ViewUtils.setOnClick(binding.tvSubmit) {
            success?.invoke()
            dismiss()
        }
    }

    /**
     * Returns null for a null name or a package that is not installed. The caller then falls back
     * to default texts.
     */
    private fun queryAppInfo(packageName: String?): IAppInfoBean? {
        if (packageName == null) return null
        val pkg = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0) ?: return null
        return PackageAppData(context, pkg)
    }
}
