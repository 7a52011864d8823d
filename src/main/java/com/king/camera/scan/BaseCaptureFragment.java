/*
 * Base fragment for camera scanning. onCreateView inflates the layout, then onViewCreated runs
 * initScanner, which finds the preview and optional flashlight views, builds the scanner through
 * createScanner, and wires the analyzer, the preview and this fragment as listener. It then starts
 * the camera if CAMERA is granted or requests it. Subclasses supply createAnalyzer and may
 * override the layout, view ids or scanner factory. onDestroyView releases the scanner.
 */
package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;

import com.king.camera.scan.util.PermissionUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.king.logx.LogX;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseCaptureFragment<T> extends Fragment implements ScannerBase.ScanListener<T> {

    /**
     * Request code passed to PermissionUtils and matched in onRequestPermissionsResult; results
     * with other codes are ignored.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 0x86;

    // 预览View
    public PreviewView previewView;
    // 闪光灯视图，点击时切换闪光灯
    public View flashlightView;

    /**
     * Null until initScanner runs; startScanIfPermitted, toggleTorch and releaseScanner all check
     * for null before using it.
     */
    public ScannerBase<T> scanner;

    public View rootView;

    public View getRootView() {
        return rootView;
    }

    public int getLayoutId() {
        return R.layout.capture_fragment;
    }

    public int getPreviewViewId() {
        return R.id.preview_view;
    }

    public int getFlashlightViewId() {
        return R.id.flashlight_view;
    }

    /**
     * May return null; the result goes straight to setAnalyzer in configureScanner.
     */
    @Nullable
    public abstract Analyzer<T> createAnalyzer();

    public void initScanner() {
        previewView = rootView.findViewById(getPreviewViewId());
        int id = getFlashlightViewId();
        // Returning 0 or -1 from getFlashlightViewId opts out, leaving flashlightView null so
        // toggleTorch skips the selected-state update.
        if (id != -1 && id != 0) {
            flashlightView = rootView.findViewById(id);
            if (flashlightView != null) {
                flashlightView.setOnClickListener(this::onFlashlightViewClick);
            }
        }
        // The views must be looked up before the scanner is created and configured.
        scanner = createScanner(previewView);
        configureScanner(scanner);
        startScanIfPermitted();
    }

    public void configureScanner(@NonNull ScannerBase<T> scanner) {
        scanner.setAnalyzer(createAnalyzer()).setPreviewView(previewView).setScanListener(this);
    }

    @NonNull
    public ScannerBase<T> createScanner(PreviewView previewView) {
        return new BaseCameraScan<>(this, previewView);
    }

    public ScannerBase<T> getScanner() {
        return scanner;
    }

    public void startScanIfPermitted() {
        if (scanner != null) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == 0) {
                scanner.startCamera();
            } else {
                LogX.d("Camera permission not granted, requesting permission.");
                PermissionUtils.requestPermission(this, "android.permission.CAMERA", REQUEST_CAMERA_PERMISSION);
            }
        }
    }

    private void releaseScanner() {
        if (scanner != null) {
            scanner.release();
        }
    }

    public boolean isFlashlightSupported() {
        return true;
    }

    // 闪光灯视图的点击回调
    public static void handleFlashlightClick(BaseCaptureFragment fragment, View view) {
        fragment.toggleFlashlight();
    }

    private void onFlashlightViewClick(View view) {
        toggleFlashlight();
    }

    public void toggleFlashlight() {
        toggleTorch();
    }

    public void toggleTorch() {
        if (getScanner() != null) {
            // Applies the inverse of the current torch state, so a click while on turns it off;
            // the view's selected flag mirrors the new state.
            boolean isTorchOn = getScanner().isTorchEnabled();
            getScanner().enableTorch(!isTorchOn);
            if (flashlightView != null) {
                flashlightView.setSelected(!isTorchOn);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            onCameraPermissionResult(permissions, grantResults);
        }
    }

    public void onCameraPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a positive result startScanIfPermitted runs again and re-checks the permission before
        // starting the camera.
        if (PermissionUtils.requestPermissionsResult("android.permission.CAMERA", permissions, grantResults)) {
            startScanIfPermitted();
        } else {
            // A denial finishes the activity and does not ask again.
            requireActivity().finish();
        }
    }

    @Override
    public void onScanStart() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored because initScanner later looks up the child views through rootView.
        rootView = createContentView(inflater, container);
        return rootView;
    }

    @NonNull
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initScanner();
    }

    @Override
    public void onDestroyView() {
        // If the fragment later gets a new view, onViewCreated builds a fresh scanner.
        releaseScanner();
        super.onDestroyView();
    }

}
