package com.king.camera.scan;

import com.king.camera.scan.analyze.Analyzer;

import com.king.camera.scan.config.CameraConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 扫码基类
 * <p>
 * 提供了一个抽象类，为扫码相关接口提供了一些默认实现
 */
public abstract class ScannerBase<T> implements ICamera, ICameraControl {

    // 4:3 的比例, 4/3 = 1.33333f
    // 16:9 的比例, 16/9 = 1.77777f
    public final static float RATIO_4_3 = 4.0f / 3.0f;
    public final static float RATIO_16_9 = 16.0f / 9.0f;
    public static int defaultFormat = 1;
    public static int defaultMode = 0;
    // 扫码结果Key
    public static String SCAN_RESULT_KEY = "SCAN_RESULT";
    // 使能标志, 默认为true
    public boolean enabled = true;
    /**
     * Null until getBundle first creates it.
     */
    public Bundle extrasBundle;

    /**
     * 解析扫码结果Intent中的数据
     *
     * @param intent 扫码结果intent
     * @return resultString
     */
    @Nullable
    public static String parseScanResult(Intent intent) {
        if (intent != null) {
            // Returns null when the key is absent. SCAN_RESULT_KEY is a mutable static, so
            // changing it affects writers and readers alike.
            return intent.getStringExtra(SCAN_RESULT_KEY);
        }
        return null;
    }

    /**
     * 设置预览View
     *
     * @param previewView 预览VIew
     */
    public abstract ScannerBase<T> setPreviewView(@Nullable View previewView);

    /**
     * 设置分析器
     *
     * @param analyzer {@link Analyzer}
     */
    public abstract ScannerBase<T> setAnalyzer(Analyzer<T> analyzer);

    /**
     * 设置具体的扫码配置信息
     *
     * @param scanConfig {@link CameraConfig}
     */
    public abstract ScannerBase<T> setScanConfig(CameraConfig scanConfig);

    /**
     * 设置是否多帧识别
     *
     * @param likeOcr 判断是否需要多帧
     */
    public abstract ScannerBase<T> setMultiFrame(boolean likeOcr);

    /**
     * 设置绘制动画
     *
     * @param drawAnimation true  绘制
     */
    public abstract ScannerBase<T> setDrawAnimation(boolean drawAnimation);

    /**
     * 设置扫码输出监听
     *
     * @param scanListener {@link ScanListener}
     */
    public abstract ScannerBase<T> setScanListener(ScanListener<T> scanListener);

    /**
     * 设置震动开关
     *
     * @param vibrate 是否震动
     */
    public abstract ScannerBase<T> setVibrate(boolean vibrate);

    /**
     * 设置缩放倍数
     *
     * @param zoomRatio zoomRatio
     */
    public abstract ScannerBase<T> setZoom(float zoomRatio);

    /**
     * 设置最小的缩放倍数
     *
     * @param zoomRatio zoomRatio
     */
    public abstract ScannerBase<T> setMinZoom(float zoomRatio);

    /**
     * 设置触屏缩放
     *
     * @param needTouchZoom 是否需要触屏缩放
     */
    public abstract ScannerBase<T> setNeedTouchZoom(boolean needTouchZoom);

    /**
     * 获取Bundle用于存放额外的数据
     */
    @NonNull
    public Bundle getBundle() {
        // Created lazily. Later calls return the same instance, so data put into it persists for
        // this scanner.
        if (extrasBundle == null) {
            extrasBundle = new Bundle();
        }
        return extrasBundle;
    }

    /**
     * 扫码监听
     */
    public interface ScanListener<T> {

        void onScanResult(@NonNull AnalyzeResult<T> result);

        /**
         * 扫描开始
         */
        void onScanStart();
    }

    /**
     * 设置扫码是否使能
     */
    public ScannerBase<T> setEnabled(boolean enabled) {
        // Returns this so it can be chained like the other setters.
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
