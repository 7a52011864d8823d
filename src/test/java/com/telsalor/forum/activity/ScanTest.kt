package com.telsalor.forum.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.forum.ForumTest
import com.telsalor.forum.R
import com.telsalor.forum.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ScanTest : ForumTest() {

    private fun qr(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun aScannedLinkOfTheAppOpensThroughTheSplashAndClosesTheForumAfterForeignCodes() {
        val home = forumHome()
        home.binding.myTab.performClick()
        idle(500)
        home.fragment<MineFragment>().binding!!.ivMsg.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        idle(200)
        val preview = scan.findViewById<PreviewView>(R.id.preview_view)
        // Codes that aren't the app's are shown, and scanning goes on.
        for (text in listOf("hello", "https://example.org/x")) {
            preview.postFrame(qr(text))
            idleUntil { ShadowToast.getTextOfLatestToast() == text }
        }
        assertEquals(2, ShadowToast.shownToastCount())
        val link = "rocketsandbox://aa?type=channel&data=1001"
        preview.postFrame(qr(link))
        idleUntil { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.dataString)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(home.isFinishing)
    }
}
