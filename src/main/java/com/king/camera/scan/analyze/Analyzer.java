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
