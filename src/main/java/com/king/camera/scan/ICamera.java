package com.king.camera.scan;

/**
 * Starts and releases the camera.
 */
public interface ICamera {
    void startCamera();

    void release();
}
