// Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the one version Maven
// Central serves (1.2.0) runs on CameraX's camera and logx, neither in this build, and its scanner
// is not the app's ScannerBase. Only the members this app calls.
package com.king.camera.scan.config;

/**
 * Camera options for a scanner. The preview camera takes none beyond its defaults.
 */
public class CameraConfig {
}
