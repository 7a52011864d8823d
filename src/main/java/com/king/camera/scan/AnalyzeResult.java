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
