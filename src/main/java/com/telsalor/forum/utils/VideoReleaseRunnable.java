/*
 * Runnable that calls VideoManager.onVideoHidden; it holds no state and ignores the int argument.
 */
package com.telsalor.forum.utils;

public final class VideoReleaseRunnable implements Runnable {
    public VideoReleaseRunnable() {}

    @Override
    public final void run() {
        VideoManager.onVideoHidden();
    }

    public VideoReleaseRunnable(int i) {}
}
