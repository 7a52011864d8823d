package com.king.camera.scan;

/**
 * The camera's torch.
 */
public interface ICameraControl {
    void enableTorch(boolean torch);

    boolean isTorchEnabled();
}
