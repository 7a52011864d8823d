// Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the one version Maven
// Central serves (1.2.0) runs on CameraX's camera and logx, neither in this build, and its scanner
// is not the app's ScannerBase. Only the members this app calls.
package com.king.camera.scan;

/**
 * The camera's torch.
 */
public interface ICameraControl {
    void enableTorch(boolean torch);

    boolean isTorchEnabled();
}
