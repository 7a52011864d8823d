/*
 * Shares one Handler bound to the main Looper, created when the class initializes, for posting
 * work onto the UI thread.
 */
package org.telsalor.arch.base;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

/**
 * 主线程处理程序。
 */
public final class MainThreadHandler {
   @NotNull
   public static final Handler handler = new Handler(Looper.getMainLooper());

   @NotNull
   public static Handler getHandler() {
      return handler;
   }
}
