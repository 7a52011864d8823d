package com.telsalor.forum.activity

import com.king.camera.scan.analyze.Analyzer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.language.setImageDrawableResAndTag
import app.ui.binding.CameraPreviewBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.king.camera.scan.BaseCaptureFragment
import com.telsalor.appguard.bean.DeepProtocolParamsBean
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.utils.onClick
import com.telsalor.forum.R
import com.king.camera.scan.AnalyzeResult

/**
 * 扫一扫: reads a QR code from the camera preview. A link of the app's own scheme is opened through
 * the splash screen and the screen ends with RESULT_OK, which also closes the forum home that
 * started it (request 223); any other text is shown and scanning goes on.
 */
class ScanActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ScanActivity::class.java), 223)
        }

        /** The QR code in [frame], or null when it holds none. */
        fun decode(frame: Bitmap): Result? {
            val pixels = IntArray(frame.width * frame.height)
            frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
            val source = RGBLuminanceSource(frame.width, frame.height, pixels)
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: ReaderException) {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, ScanFragment()).commit()
        }
    }

    class ScanFragment : BaseCaptureFragment<Result>() {

        override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
            val binding = CameraPreviewBinding.inflate(inflater)
            binding.topIcon.setImageDrawableResAndTag(R.drawable.ic_back)
            binding.topIcon.onClick { requireActivity().finish() }
            return binding.root
        }

        override fun getPreviewViewId() = R.id.preview_view

        override fun getFlashlightViewId() = R.id.bottom_icon

        override fun createAnalyzer() = Analyzer<Result> { frame -> decode(frame) }

        override fun onScanResult(result: AnalyzeResult<Result>) {
            val text = result.result.text
            val activity = requireActivity()
            val uri = Uri.parse(text)
            if (uri.scheme == DeepProtocolParamsBean.SCHEME) {
                activity.startActivity(Intent(activity, SplashActivity::class.java).setData(uri))
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                scanner.setEnabled(true)
            }
        }
    }
}
