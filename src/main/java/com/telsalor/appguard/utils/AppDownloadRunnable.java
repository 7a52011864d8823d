/*
 * Runnable whose run() hands off to AppDownloadManager.runTask(); neither constructor stores
 * anything, and the int argument is ignored.
 */
package com.telsalor.appguard.utils;

public final class AppDownloadRunnable implements Runnable {

    public AppDownloadRunnable() {
    }

    @Override
    public final void run() {
        AppDownloadManager.runTask();
    }

    public AppDownloadRunnable(int id) {
    }
}
