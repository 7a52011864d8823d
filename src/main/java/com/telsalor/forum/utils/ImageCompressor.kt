package com.telsalor.forum.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.concurrent.thread

/**
 * Shrinks a picked picture before it is published: at most 1280 px on the longer side, JPEG at
 * quality 80, written beside the original as "<name>_c.jpg". The callback runs on a worker
 * thread with the new path, or with the original path when the file cannot be decoded.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280

    fun compress(file: File, callBack: (String) -> Unit) {
        thread {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            if (bitmap == null) {
                callBack(file.path)
                return@thread
            }
            val out = File(file.parentFile, file.nameWithoutExtension + "_c.jpg")
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            bitmap.recycle()
            callBack(out.path)
        }
    }
}
