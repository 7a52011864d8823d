package com.telsalor.appguard.main

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.telsalor.appguard.password.PasswordConfirmActivity
import com.telsalor.appguard.password.PrivacyPasswordActivity
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.widget.PasswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import res.R
import stubserver.StubServer
import java.io.File

class ShareTest : GuestAppTest() {

    /** The text of the QR code in the newest picture the app saved. */
    private fun savedQrText(): String {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "share")
        val bytes = dir.listFiles()!!.maxBy { it.name }.readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        val source = RGBLuminanceSource(image.width, image.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun sharingAnAppGivesAQrCodeOfTheServersLinkWithTheAppAndChannel() {
        installGuest("com.example.stub.notes", "21", "Stub Notes", "101")
        val main = startMain()
        menu(main, "Stub Notes", R.string.actionShare)
        // WeChat is not on this device: its two share entries are not offered.
        assertFalse(app.getString(R.string.share_wx_friend) in texts(main))
        tap(main.window.decorView, app.getString(R.string.share_store_picture))
        val link = "http://127.0.0.1:${StubServer.start()}/page/share?channel=1001&shareapp=1&app_id=101"
        assertEquals(link, savedQrText())
        tap(main.window.decorView, app.getString(R.string.share_link))
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        idleUntil { reports("share_app").size == 2 }
        assertEquals(listOf("101", "101"), reports("share_app").map { it["app_id"] })
    }

    @Test
    fun onAFreshInstallTheShareAfterSettingAPasswordHasTheServersLinkWithTheChannel() {
        ShadowEnvironment.addExternalDir(File(app.filesDir, "sdcard").path)
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil(20_000) { splash.isFinishing }
        val main = startNext() as MainActivity
        idle(1_500)
        main.binding.passwordBtn.performClick()
        fun enter(screen: Activity) = views(screen.window.decorView).filterIsInstance<PasswordView>().single().setText("1234")
        enter(startNext() as PrivacyPasswordActivity)
        enter(startNext() as PasswordConfirmActivity)
        idleUntil { app.getString(R.string.share_store_picture) in texts(main) }
        tap(main.window.decorView, app.getString(R.string.share_store_picture))
        assertEquals("http://127.0.0.1:${StubServer.start()}/page/share?channel=1001", savedQrText())
    }

    @Test
    fun theShareButtonSharesTheSandboxToWeChat() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val main = startMain()
        main.findViewById<View>(R.id.shareBtn).performClick()
        idleUntil { app.getString(R.string.share_wx_friend) in texts(main) }
        tap(main.window.decorView, app.getString(R.string.share_wx_friend))
        tap(main.window.decorView, app.getString(R.string.share_wx_circle))
        val targets = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity).map {
            it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.component!!
        }
        assertEquals(setOf("com.tencent.mm.ui.tools.ShareImgUI", "com.tencent.mm.ui.tools.ShareToTimeLineUI"), targets.map { it.className }.toSet())
        idleUntil { reports("share_sandbox").size == 2 }
    }
}
