/*
 * Shows an ad in a centred popup, gated by a show-time record in DeviceIdStore. The caller's
 * success callback is how control returns after the ad. Show() skips the ad and calls success at
 * once when the gate has not expired or the preload yields nothing. Otherwise it records the show
 * time and opens the popup. AddInnerContent then loads the ad into the container after layout and
 * wires the ad's show, load and close events to the popup lifecycle. The close button and the ad's
 * own close both dismiss the popup and call success. The action button dismisses it and forwards
 * the click to the ad.
 */
package com.telsalor.appguard.main.dialog

import ad.Ad
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.telsalor.appguard.ad.admanager.DialogAdManager
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.utils.setDisFastClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.AdDialogBinding
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight
import resources.R

@SuppressLint("ViewConstructor")
class AdDialog(var mContext: Context, var success: (() -> Unit)? = null) : CenterPopupView(mContext) {

    companion object {
        fun show(context: Context, success: (() -> Unit)? = null) {
            // While the last showing has not expired, no ad is shown and the caller continues
            // directly.
            if (!DeviceIdStore.isAdDialogExpired()) {
                success?.invoke()
                return
            }
            DialogAdManager.preLoad("1") {
                // A null preload result means there is no ad to show, so the caller continues at
                // once.
                if (it == null) {
                    success?.invoke()
                } else {
                    // The show time is recorded only when a popup will really open, so a failed
                    // preload leaves the expiry window as it was.
                    DeviceIdStore.recordAdDialogShowTime()
                    // The height cap is the screen height minus 100 dp, e.g. 800 dp tall gives
                    // 700 dp.
                    val popupView = XPopup.Builder(context).maxHeight(
                        (getScreenHeight(context) - (100f).dpToPx()).toInt()
                    )
                        .isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .navigationBarColor(ContextCompat.getColor(context, R.color.popup_status_bar))
                        .asCustom(AdDialog(context, success))
                    // Back presses and outside taps are turned off above, so the popup only ends
                    // through the close button, the action button or the ad's close event.
                    popupView.show()
                }
            }
        }
    }

    override fun addInnerContent() {
        val popupContentView = AdDialogBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false)
        centerPopupContainer.addView(popupContentView.root)

        // This stays null until loadAd delivers. An action-button tap before then dismisses the
        // popup without any ad click.
        var adInfoData: Ad? = null
        // Loading is posted to the container so it runs after layout, when its measured width and
        // height are set and can be copied into ShaHeAdData.
        popupContentView.adContainer.post {
            DialogAdManager.loadAd("1") {
                // If the load fails, the popup closes and the caller continues, the same way as
                // the close button.
                if (it == null) {
                    dismiss()
                    success?.invoke()
                } else {
                    val iAdBean = it.getAd()
                    adInfoData = it
                    if (iAdBean is ShaHeAdData) {
                        iAdBean.width = popupContentView.adContainer.measuredWidth
                        iAdBean.height = popupContentView.adContainer.measuredHeight
                    }
                    // These listeners are bound to this popup's lifecycle. When the ad is shown,
                    // the ad object is destroyed.
                    it.onShow(lifecycle) { _ ->
                        it.destroy()
                    }
                    it.onLoaded(lifecycle) { _ ->
                        if (iAdBean is ShaHeAdData) {
                            // The ad view is added only when it exists. It is set non-clickable,
                            // so the only clickAd call here comes from the action button.
                            val view = iAdBean.view
                            if (view != null) {
                                view.isClickable = false
                                it.showAd()
                                popupContentView.adContainer.addView(view)
                            }
                        }
                    }
                    it.onClose(lifecycle) {
                        dismiss()
                        success?.invoke()
                    }
                }
            }
        }
        // The popup is dismissed before the click is forwarded; success is not called on this
        // path.
        popupContentView.goToShow.onClick {
            dismiss()
            adInfoData?.clickAd()
        }
        // The close button only becomes usable after a short delay
        popupContentView.close.visibility = View.INVISIBLE
        // Taps are ignored while the button is invisible, which lasts 3000 ms after the content is
        // added.
        popupContentView.close.setDisFastClick {
            if (popupContentView.close.visibility == View.VISIBLE) {
                dismiss()
                success?.invoke()
            }
        }
        popupContentView.close.postDelayed({
            popupContentView.close.visibility = View.VISIBLE
        }, 3000L)
    }
}
