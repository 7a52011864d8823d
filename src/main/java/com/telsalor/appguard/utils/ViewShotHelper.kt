/*
 * Renders a view into a bitmap and saves bitmaps as JPEG files under the public Pictures/share
 * directory, returning a Uri for the saved file. A view that has not been measured must go through
 * layoutView first, because captureView returns null while the measured size is zero.
 */
package com.telsalor.appguard.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ViewShotHelper {

    fun captureView(v: View): Bitmap? {
        // Uses the measured size, not the laid-out size, and fills with white first so transparent
        // areas come out white.
        return if (v.measuredWidth > 0 && v.measuredHeight > 0) {
            val b = Bitmap.createBitmap(
                v.measuredWidth,
                v.measuredHeight, Bitmap.Config.ARGB_8888
            )
            val c = Canvas(b)
            c.drawColor(Color.WHITE)
            v.draw(c)
            b
        } else null
    }

    fun layoutView(v: View, activity: Activity) {
        val wm = activity.windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        // Width is forced to the screen width, and height may grow up to the screen height, e.g. a
        // 1080x2340 screen gives width exactly 1080 and height at most 2340.
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.AT_MOST
            )
        )
        v.layout(
            0, 0, v.measuredWidth,
            v.measuredHeight
        )
    }

    fun saveBitmap(context: Context, bitmap: Bitmap?): Uri? {
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).absoluteFile
        val appDir = File(storageDir, "share")
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The file name is the current time in milliseconds plus ".jpg".
        val imageName = System.currentTimeMillis().toString() + ".jpg"
        val dest = File(appDir, imageName)
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(dest)
            // A null bitmap still creates an empty file, and the method goes on to build a Uri for
            // it.
            if (bitmap != null) {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG, 100,
                    out
                )
            }
            out.flush()
        } catch (e: IOException) {
            logDebug("TAG", "saveBitmap: +++++ " + e.message)
            e.printStackTrace()
            // A write failure returns null before any Uri is built, while the finally block still
            // closes the stream.
            return null
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                logDebug("TAG", "saveBitmap: +++++ " + e.message)
                e.printStackTrace()
            }
        }
        var uri: Uri? = null
        try {
            // Only when both the target SDK and the device are Android N or newer is the file
            // inserted into MediaStore, and the Uri parsed from that call is returned; otherwise a
            // file Uri is returned. Any exception here is logged and leaves uri null.
            uri =
                if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ) {
                    Uri.parse(
                        MediaStore.Images.Media
                            .insertImage(
                                context
                                    .getContentResolver(), dest.absolutePath,
                                imageName, null
                            )
                    )
                } else {
                    Uri.fromFile(File(dest.path))
                }
        } catch (e: Exception) {
            logDebug("TAG", "saveBitmap: +++++ " + e.message)
            e.printStackTrace()
        }


        logDebug("TAG", "saveBitmap: +++++ " + uri?.path)
        return uri
    }
}
