package com.king.camera.scan.config;

/**
 * Camera options for a scanner. The preview camera takes none beyond its defaults.
 */
public class CameraConfig {
}
