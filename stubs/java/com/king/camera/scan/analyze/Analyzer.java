// Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the one version Maven
// Central serves (1.2.0) runs on CameraX's camera and logx, neither in this build, and its scanner
// is not the app's ScannerBase. Only the members this app calls.
package com.king.camera.scan.analyze;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Looks for a result (a code, a text…) in one camera frame.
 */
public interface Analyzer<T> {
    /**
     * @return the result found in the frame, or null when there is none
     */
    @Nullable
    T analyze(@NonNull Bitmap frame);
}
