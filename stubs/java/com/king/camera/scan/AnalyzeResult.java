// Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the one version Maven
// Central serves (1.2.0) runs on CameraX's camera and logx, neither in this build, and its scanner
// is not the app's ScannerBase. Only the members this app calls.
package com.king.camera.scan;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * What an analyzer found, with the frame it was found in.
 */
public class AnalyzeResult<T> {
    private final Bitmap bitmap;
    private final T result;

    public AnalyzeResult(@NonNull Bitmap bitmap, @NonNull T result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }

    @NonNull
    public T getResult() {
        return result;
    }
}
