// Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the one version Maven
// Central serves (1.2.0) runs on CameraX's camera and logx, neither in this build, and its scanner
// is not the app's ScannerBase. Only the members this app calls.
package com.king.camera.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.config.CameraConfig;

/**
 * The scanner a capture fragment uses: each preview frame goes to the analyzer, and the first
 * result (every result with multi-frame on) goes to the scan listener on the main thread.
 */
public class BaseCameraScan<T> extends ScannerBase<T> {

    private final Context context;
    private PreviewView previewView;
    private Analyzer<T> analyzer;
    private ScanListener<T> scanListener;
    private CameraConfig cameraConfig = new CameraConfig();
    private boolean multiFrame;
    private boolean drawAnimation = true;
    private boolean vibrate;
    private float zoomRatio = 1f;
    private float minZoomRatio = 1f;
    private boolean needTouchZoom = true;
    private boolean torch;
    /** Set from startCamera to release; a single-frame result turns the scanner off (setEnabled). */
    private volatile boolean analyzing;

    public BaseCameraScan(@NonNull Fragment fragment, @NonNull PreviewView previewView) {
        this.context = fragment.requireContext();
        this.previewView = previewView;
    }

    @Override
    public ScannerBase<T> setPreviewView(@Nullable View previewView) {
        if (previewView instanceof PreviewView) {
            this.previewView = (PreviewView) previewView;
        }
        return this;
    }

    @Override
    public ScannerBase<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public ScannerBase<T> setScanConfig(CameraConfig scanConfig) {
        this.cameraConfig = scanConfig;
        return this;
    }

    @Override
    public ScannerBase<T> setMultiFrame(boolean likeOcr) {
        this.multiFrame = likeOcr;
        return this;
    }

    @Override
    public ScannerBase<T> setDrawAnimation(boolean drawAnimation) {
        this.drawAnimation = drawAnimation;
        return this;
    }

    @Override
    public ScannerBase<T> setScanListener(ScanListener<T> scanListener) {
        this.scanListener = scanListener;
        return this;
    }

    @Override
    public ScannerBase<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    @Override
    public ScannerBase<T> setZoom(float zoomRatio) {
        this.zoomRatio = Math.max(zoomRatio, minZoomRatio);
        return this;
    }

    @Override
    public ScannerBase<T> setMinZoom(float zoomRatio) {
        this.minZoomRatio = zoomRatio;
        this.zoomRatio = Math.max(this.zoomRatio, zoomRatio);
        return this;
    }

    @Override
    public ScannerBase<T> setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
        return this;
    }

    @Override
    public void startCamera() {
        analyzing = true;
        previewView.setFrameListener(this::analyzeFrame);
        if (scanListener != null) {
            scanListener.onScanStart();
        }
    }

    private void analyzeFrame(Bitmap frame) {
        Analyzer<T> frameAnalyzer = analyzer;
        if (!analyzing || !isEnabled() || frameAnalyzer == null || frame == null) {
            return;
        }
        T found = frameAnalyzer.analyze(frame);
        if (found == null) {
            return;
        }
        AnalyzeResult<T> result = new AnalyzeResult<>(frame, found);
        if (!multiFrame) {
            setEnabled(false);
        }
        previewView.post(() -> {
            if (vibrate) {
                Vibrator vibrator = context.getSystemService(Vibrator.class);
                if (vibrator != null) {
                    vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            }
            if (scanListener != null) {
                scanListener.onScanResult(result);
            }
        });
    }

    @Override
    public void release() {
        analyzing = false;
        previewView.setFrameListener(null);
    }

    @Override
    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }
}
