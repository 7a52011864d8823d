package com.telsalor.appguard.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import app.resources.AppResources.StringIds
import app.resources.AppResources.StyleIds
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.a_2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import java.util.Hashtable
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.dpToPx

/**
 * Stateless helpers. Every call uses the application context from AppState, so none of them holds
 * an Activity.
 */
object ShareHelper {
    // 定义分享消息资源
    data class Message(
        var title: String? = "",
        var description: String? = "",
        var shareUrl: String? = "",
        var scene: String? = "",
        var thumbnail: Uri? = null,
    )

    // 复制到剪切版
    fun copyToClipboard(text: CharSequence) {
        val clipboardManager =
            AppState.context
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        /**
         * The clip label is null, so only the text is offered to other apps.
         */
        val clipData = ClipData.newPlainText(null, text)
        clipboardManager.setPrimaryClip(clipData)
        /**
         * The toast appears after every copy, whatever the text was.
         */
        ToastUtils.W(AppState.context.getString(StyleIds.copiedToClipboard))
    }

    // tools: 加载二维码
    fun generateQrCode(
        content: String?,
    ): Bitmap? {
        // 130 dp converted to pixels, e.g. 390 px at density 3.0. toInt() below drops any
        // fraction.
        val w = 130f.dpToPx()
        val h = 130f.dpToPx()
        return encodeQrCode(
            content = content,
            width = w.toInt(),
            height = h.toInt(),
            charset = "UTF-8",
            ecLevel = "L",
            margin = "0",
            // 前景色
            black = AppState.context.getColor(StringIds.qrCodeForeground),
            // 背景
            white = AppState.context.getColor(StringIds.qrCodeBackground),
        )
    }

    // 生成二维码
    fun encodeQrCode(
        content: String?,
        width: Int,
        height: Int,
        charset: String?,
        ecLevel: String?,
        margin: String?,
        black: Int,
        white: Int,
    ): Bitmap? {
        // Null or empty content returns null before any encoding is tried.
        if (TextUtils.isEmpty(content)) {
            return null
        }
        // Negative sizes return null, so no pixel array or bitmap is allocated for them.
        if (width < 0 || height < 0) {
            return null
        }
        // Only WriterException is caught here. Other exceptions from encoding or bitmap creation
        // reach the caller.
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象  */
            val hints: Hashtable<EncodeHintType, String?> = Hashtable<EncodeHintType, String?>()
            // A null or empty hint string is not put into the table, so that hint is simply not
            // set.
            if (!TextUtils.isEmpty(charset)) {
                hints.put(EncodeHintType.CHARACTER_SET, charset) // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(ecLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, ecLevel) // 容错率设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin) // 空白边距设置
            }
            val bitMatrix: L5.b_2 = g6.b_2(0).b(content, BarcodeFormat.QR_CODE, width, height, hints)

            /** 2.将BitMatrix(位矩阵)对象转换成Bitmap(位图)对象  */
            val pixels = IntArray(width * height) // 通过像素数组生成bitmap
            // Pixels are filled row by row: pixel (j, i) is at index i * width + j. For example,
            // with width 390, row 2 column 5 is index 785.
            for (i in 0 until height) {
                var offset = i * width
                for (j in 0 until width) {
                    if (bitMatrix.f(j, i)) {
                        pixels[offset + j] = black // 设置二维码的黑色概念值
                    } else {
                        // 白色
                        pixels[offset + j] = white
                    }
                }
            }
            // ARGB_8888 keeps the alpha channel of both resource colours.
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    // 检测微信是否安装
    fun isWeChatInstalled(): Boolean {
        // getPackageInfo throws when the package is absent, and that path returns false.
        return try {
            val packageInfo =
                AppState.context.packageManager
                    .getPackageInfo("com.tencent.mm", 0)
            packageInfo != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // 复制文本
    fun copyText(text: CharSequence) {
        copyToClipboard(text)
    }

    /**
     * 分享消息 scene: 0-MM.SceneSession  1- MM.SceneTimeline (朋友圈)
     */
    fun shareMessage(
        scene: Int,
        message: Message,
    ) {
        try {
            val intent = Intent()
            // Any scene other than 0 uses the timeline component.
            if (scene == 0) {
                intent.setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"))
            } else {
                // 朋友圈
                intent.setComponent(ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"))
            }
            intent.setAction(Intent.ACTION_SEND)
            intent.setType("image/*")
            // The title is sent both as EXTRA_TEXT and as "Kdescription". Message.description,
            // shareUrl and scene are never read here.
            val content = message.title
            intent.putExtra(Intent.EXTRA_STREAM, message.thumbnail)
            intent.putExtra(Intent.EXTRA_TEXT, content)
            intent.putExtra("Kdescription", content)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            a_2.O0(Intent.createChooser(intent, ""))
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastUtils.S(AppState.context.getString(StyleIds.shareFailed))
        }
    }

    fun shareToTimeline(
        bitmap: Bitmap?,
        title: String?,
    ) {
        // 图片分享
        shareMessage(
            1,
            Message(
                title = title,
                description = "",
                shareUrl = "",
                scene = "",
                thumbnail = ViewShotHelper.saveBitmap(AppState.context, bitmap),
            ),
        )
    }

    // 微信分享好友
    fun shareToSession(bitmap: Bitmap?) {
        // 图片分享
        shareMessage(
            0,
            Message(
                title = "火箭沙盒",
                description = "",
                shareUrl = "",
                scene = "",
                thumbnail = ViewShotHelper.saveBitmap(AppState.context, bitmap),
            ),
        )
    }

    // 保存相册
    fun saveImage(bitmap: Bitmap?) {
        // The toast shows only when saveBitmap returns a non-null Uri.
        ViewShotHelper.saveBitmap(AppState.context, bitmap)?.let {
            ToastUtils.W(AppState.context.getString(StyleIds.imageSaved))
        }
    }
}
