package com.telsalor.appguard.utils;

import android.text.TextUtils;

import com.telsalor.appguard.init.FileRedirectInterceptor;

import org.telsalor.arch.base.AppState;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 多文件下载
 */
public class MultipleDownloadManager {

    public static final String TAG = "devtag MultipleDownloadManager";

    /** 任务队列 */
    public Map<String, DownloadTask> tasks = new HashMap<>();
    /**
     * Created lazily by getInstance. The tasks map lives only in memory, so tasks do not survive a
     * restart.
     */
    public static MultipleDownloadManager instance;

    public String downloadDir;
    public OkHttpClient httpClient;

    /**
     * @return 单例对象
     */
    public static MultipleDownloadManager getInstance() {
        if (instance == null) {//没有这一行外面的变量也会一直进入
            synchronized (MultipleDownloadManager.class) {
                if (instance == null) {//外面synchronized第一次new 的时候进入
                    instance = new MultipleDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 下载
     */
    public void download(String url, DownloadTask.DownloadListener downloadListener) {

        addTask(url, null, null, downloadListener);
    }

    public void downloadWithDir(String url, String downloadDir, DownloadTask.DownloadListener downloadListener) {

        addTask(url, downloadDir, null, downloadListener);
    }

    /**
     * 添加下载任务
     */
    public void addTask(String url, String downloadDir, String fileName, DownloadTask.DownloadListener listener) {
        // A null or empty directory falls back to the shared folder from getDownloadDir.
        if (TextUtils.isEmpty(downloadDir)) {
            downloadDir = getDownloadDir();
        }

        // A built name carries the current hour, so the same URL gets a different file name once
        // the hour changes.
        if (TextUtils.isEmpty(fileName)) {
            fileName = buildFileName(url);
        }

        // Tasks are keyed by the URL's path and query, so URLs that differ only in scheme or host
        // share one task. A malformed URL is keyed by its raw string.
        String id = url;
        try {
            id = new URL(url).getFile();
        } catch (MalformedURLException e) {
            UtilsKtxKt.logDebug(TAG, "add: " + e.toString());
        }

        DownloadTask task = tasks.get(id);
        if (null == task) {
            task = new DownloadTask(new DownloadTask.DownloadTaskInfo(url, downloadDir, fileName), listener);
            tasks.put(id, task);
        } else {
            // A running task keeps its URL and only swaps the listener. The start() below returns
            // at once for it.
            if (!task.isRunning()) {
                task.setUrl(url);
                UtilsKtxKt.logDebug(TAG, "add: " + url);
            }
            task.setListener(listener);
        }

        task.start();
    }

    /**
     * Puts an hour count before the first ".apk". For example, "a.apk" at 1,700,000,000 s gives
     * 472222 hours, so the result is "a_472222.apk". Without ".apk" the stamp goes at the end.
     */
    public String appendTimestamp(String inputString) {
        String suffix = null;
        String basename = null;
        int apkIndex = inputString.indexOf(".apk");

        if (apkIndex != -1) {
            suffix = inputString.substring(apkIndex); // 从 ".apk" 开始的部分作为后缀
            basename = inputString.substring(0, apkIndex); // ".apk" 之前的部分
        }

        long unixTimestamp = System.currentTimeMillis() / 1000;
        long unifiedTimestamp = unixTimestamp / 60 / 60;
        if (null != basename) {
            return basename + "_" + unifiedTimestamp + suffix;
        }
        return inputString + "_" + unifiedTimestamp;
    }

    /**
     * 取消下载
     */
    public void cancel(String... urls) {
        // Each URL is turned into the same key as in addTask so the lookup matches. Unknown URLs
        // are skipped.
        for (String url : urls) {
            try {
                url = new URL(url).getFile();
            } catch (MalformedURLException e) {
                UtilsKtxKt.logDebug(TAG, "cancel: " + e.toString());
            }
            if (tasks.containsKey(url)) {
                tasks.get(url).cancel();
            }
        }
    }

    /**
     * Looks only in the default folder, under a name built with the current hour. A file saved
     * under an earlier hour's name is not matched.
     */
    public DownloadTask.DownloadTaskInfo getCompletedTask(String url) {

        String downloadDir = getDownloadDir();
        String fileName = buildFileName(url);
        File file = new File(downloadDir, fileName);
        if (file.exists()) {
            return new DownloadTask.DownloadTaskInfo(url, downloadDir, fileName);
        } else {
            return null;
        }

    }

    /**
     * 重新开始下载
     */
    public void resume(String... urls) {
        for (String url : urls) {

            try {
                url = new URL(url).getFile();
            } catch (MalformedURLException e) {
                UtilsKtxKt.logDebug(TAG, "download: " + e.toString());
            }

            if (tasks.containsKey(url)) {
                tasks.get(url).start();
            }
        }
    }

    /**
     * 当前文件保存的路径
     */
    public String getDownloadDir() {
        if (TextUtils.isEmpty(downloadDir)) {
            // Computed once and cached. The path always ends with a separator.
            downloadDir = AppState.context.getExternalFilesDir("AppGuardDownload").getAbsolutePath() + File.separator;
        }
        return downloadDir;
    }

    /**
     * 构造文件名
     */
    public String buildFileName(String url) {
        String urlLastSegment = UtilsKtxKt.getUrlLastSegment(url);
        return appendTimestamp(urlLastSegment);
    }

    /**
     * 共用client
     */
    public OkHttpClient getHttpClient() {
        // Built on first use and then shared by every download thread.
        if (null != httpClient) {
            return httpClient;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.k(60, TimeUnit.SECONDS);
        builder.O0(60, TimeUnit.SECONDS);
        builder.h0(60, TimeUnit.SECONDS);
        builder.c(new FileRedirectInterceptor(0));
        httpClient = new OkHttpClient(builder);

        return httpClient;
    }

    /**
     * 任务队列中是否正在下载
     */
    public boolean isDownloading(String... urls) {
        // Each known URL overwrites the result, so only the last known URL in the list decides it.
        // With no known URL the result is false.
        boolean isDownloading = false;
        for (String url : urls) {

            try {
                url = new URL(url).getFile();
            } catch (MalformedURLException e) {
                UtilsKtxKt.logDebug(TAG, "isDownloading: " + e.toString());
            }

            if (tasks.containsKey(url)) {
                isDownloading = tasks.get(url).isRunning();
            }
        }
        return isDownloading;
    }

    /**
     * 暂停下载
     */
    public void pause(String... urls) {
        for (String url : urls) {

            try {
                url = new URL(url).getFile();
            } catch (MalformedURLException e) {
                UtilsKtxKt.logDebug(TAG, "pause: " + e.toString());
            }

            if (tasks.containsKey(url)) {
                tasks.get(url).pause();
            }
        }
    }

    /**
     * 移除task
     */
    public void remove(String url) {
        try {
            url = new URL(url).getFile();
        } catch (MalformedURLException e) {
            UtilsKtxKt.logDebug(TAG, "add: " + e.toString());
        }

        try {
            tasks.remove(url);
        } catch (Exception e) {
        }
    }
}
