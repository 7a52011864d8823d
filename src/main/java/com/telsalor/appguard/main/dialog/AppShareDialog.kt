/*
 * Bottom sheet for sharing a link. It takes the share URL from the QRViewModel, adds the shareapp,
 * app_id and channel query parameters when an app id is given, and draws that URL as a QR code
 * inside a share card that is not shown on screen. Three buttons capture the card's QR layout as a
 * bitmap and send it to a WeChat chat, post it to the WeChat timeline or save it, and a fourth
 * copies the URL text. Shares are reported through reportShare. mergeQuery rebuilds the query, and
 * QueryPairFormatter writes each key=value pair.
 */
package com.telsalor.appguard.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.resources.AppResources
import app.ui.binding.AppShareDialogBinding
import app.ui.binding.ShareQrBinding
import com.blankj.utilcode.util.ToastUtils
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.main.viewmodel.QRViewModel
import com.telsalor.appguard.utils.ShareHelper
import com.telsalor.appguard.utils.ViewShotHelper
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.setDisFastClick
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import java.net.URI
import java.net.URISyntaxException
import org.telsalor.arch.base.dpToPx
import org.telsalor.arch.base.getScreenHeight

@SuppressLint("ViewConstructor")
class AppShareDialog(
    mContext: Context,
    val qrViewModel: QRViewModel?,
    val appName: String?,
    val appId: String?,
    val channelId: String?
) : BottomPopupView(mContext) {

    @SuppressLint("MissingInflatedId", "InflateParams", "UseCompatLoadingForDrawables")
    override fun addInnerContent() {
        val binding = AppShareDialogBinding.inflate(
            LayoutInflater.from(context), bottomPopupContainer, false
        )
        bottomPopupContainer.addView(binding.root)

        // 获取原始链接
        var baseUrl = qrViewModel?.shareInfo?.value?.shareUrl
        // 如果有appId，则添加到URL参数中
        if (!baseUrl.isNullOrEmpty() && !appId.isNullOrEmpty()) {
            // Added through addQueryParam like the other params, so shareapp=1 is kept next to
            // app_id.
            baseUrl = addQueryParam(baseUrl, "shareapp", "1")
            // Each call parses and rebuilds the URI, so a value the link already has for this key
            // is replaced where it stands.
            baseUrl = addQueryParam(baseUrl, "app_id", appId)
            // 如果有channelId，则添加到URL参数中
            if (!channelId.isNullOrEmpty()) {
                baseUrl = addQueryParam(baseUrl, "channel", channelId)
            }
        }
        val qrContent = baseUrl
        logDebug("TAG", "addInnerContent: ++++++++++++++ $qrContent")

        // 初始化二维码Bitmap
        val shareBinding = ShareQrBinding.inflate(LayoutInflater.from(context), null, false)
        val shotView = shareBinding.root
        val activity = getActivity()
        // The card is never attached to the window; it is laid out against the activity here so
        // the click handlers can capture the QR layout inside it.
        ViewShotHelper.layoutView(shotView, activity)

        val qrCodeLayout = shotView.findViewById<View>(AppResources.IdIds.share_qr_layout)
        val qrImageView = qrCodeLayout.findViewById<ImageView>(AppResources.IdIds.iv_share_image)
        // Uses the default image when no image URL is known.
        qrImageView?.loadImage(qrViewModel?.shareInfo?.value?.imageUrl
            ?: AppResources.DimenIds.share_default_image, AppResources.DimenIds.share_default_image, AppResources.DimenIds.share_default_image)
        val qrCodeImageView = qrCodeLayout.findViewById<ImageView>(AppResources.IdIds.iv_share_qr)
        // The QR code is built from qrContent, which may be null or empty.
        qrCodeImageView?.loadImage(ShareHelper.generateQrCode(qrContent))

        // 分享到微信好友
        binding.shareWxFriendBtn.setDisFastClick {
            reportShare()
            ShareHelper.shareToSession(ViewShotHelper.captureView(qrCodeLayout))
        }

        // 分享到微信朋友圈
        binding.shareWxCircleBtn.setDisFastClick {
            reportShare()
            val newBitmap1 = ViewShotHelper.captureView(qrCodeLayout)
            ShareHelper.shareToTimeline(newBitmap1, qrViewModel?.shareInfo?.value?.shareName)
        }

        // 保存图片
        binding.shareStorePictrueBtn.setDisFastClick {
            // Saving reports and captures only when there is a link; otherwise a toast explains
            // why.
            if (!qrContent.isNullOrEmpty()) {
                reportShare()
                val newBitmap3 = ViewShotHelper.captureView(qrCodeLayout)
                ShareHelper.saveImage(newBitmap3)
            } else {
                ToastUtils.showShort(context.getString(AppResources.StyleIds.share_save_unavailable))
            }
        }

        // 复制链接
        binding.shareLinkBtn.setDisFastClick {
            reportShare()
            if (!qrContent.isNullOrEmpty()) {
                ShareHelper.copyText(qrContent)
            } else {
                ToastUtils.showShort(context.getString(AppResources.StyleIds.share_copy_unavailable))
            }
        }

        // 检查微信是否安装
        if (ShareHelper.isWeChatInstalled()) {
            binding.shareWxFriendBtn.visibility = View.VISIBLE
            binding.shareWxCircleBtn.visibility = View.VISIBLE
        } else {
            binding.shareWxFriendBtn.visibility = View.GONE
            binding.shareWxCircleBtn.visibility = View.GONE
        }
    }

    /**
     * Throws URISyntaxException if url cannot be parsed; otherwise returns the URL with key set to
     * value.
     */
    fun addQueryParam(url: String, key: String, value: String): String {
        val uri = URI(url)
        val params = mapOf(key to value)
        return mergeQuery(uri, params).toString()
    }

    fun reportShare() {
        // A non-empty appName means an app was shared, and a null appId or channelId is sent as an
        // empty string; otherwise the sandbox share is reported.
        if (appName.isNullOrEmpty().not()) {
            ReportHelper.reportShareApp(appName ?: "", appId ?: "", channelId ?: "")
        } else {
            ReportHelper.reportShareSandbox()
        }
    }

    companion object {
        fun show(context: Context, model: QRViewModel?) {
            // Without app details the URL is left as it is and reports go to the sandbox branch.
            show(context, model, null, null, null)
        }

        fun show(
            context: Context,
            model: QRViewModel?,
            appName: String?,
            appId: String?,
            channelId: String?
        ) {
            // Popup settings are written straight into the builder's info
            val builder = XPopup.Builder(context)
            builder.maxHeight((getScreenHeight(context) - dpToPx(100f)).toInt())
            builder.isDestroyOnDismiss(true)
            builder.navigationBarColor(ContextCompat.getColor(context, AppResources.ColorIds.popup_color))
            val popupView: BasePopupView = AppShareDialog(context, model, appName, appId, channelId)
            builder.asCustom(popupView).show()
        }
    }

    @Throws(URISyntaxException::class)
    fun mergeQuery(uri: URI, newParams: Map<String, String>): URI {
        // A link with no query starts from an empty query, so only the new params are added.
        val originalQuery = uri.query ?: ""
        // Splits the query on & and each pair on its first =, so "a=b=c" gives key a with value
        // b=c, and a bare "x" gives an empty value; if a key repeats, the last one wins.
        val originalQueryMap = (if (originalQuery.isEmpty()) emptyList<String>() else originalQuery.split("&")).associate { pair ->
            val (k, v) = pair.split("=", limit = 2).let { it[0] to (it.getOrElse(1) { "" }) }
            k to v
        }
        // Keys in newParams overwrite existing ones but keep their original position, and new keys
        // go at the end: "a=1&app_id=9" plus app_id=5 gives "a=1&app_id=5".
        val newQueryMap = originalQueryMap + newParams
        val newQuery = newQueryMap.entries.joinToString("&", transform = QueryPairFormatter)
        // Keeps the scheme, authority, path and fragment and replaces only the query.
        return URI(uri.scheme, uri.authority, uri.path, newQuery, uri.fragment)
    }
}
