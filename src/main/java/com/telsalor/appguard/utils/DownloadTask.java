/*
 * Downloads one URL as four byte ranges that run in parallel on the RxJava io scheduler, and
 * reports results to a DownloadListener. The ranges all write into one preallocated .tmp file.
 * start() probes the length, sizes the file and launches one worker per range. Each worker streams
 * its range, saves its next offset in its own .cache file so a later start resumes there, and
 * posts MSG_* messages to this Handler. handleMessage counts those messages so the listener fires
 * once per round: complete when all four ranges finish, pause or cancel when every range has
 * stopped, and error on the first failure. Worker threads read the pause and cancel flags between
 * buffer reads, and reset() clears them together with running.
 */
package com.telsalor.appguard.utils;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

/**
 * 下载任务，每一个任务都需要自己的断点和进度管理
 */
public class DownloadTask extends Handler {

    public static final String TAG = "DownloadTask";

    /**
     * Codes posted by range workers. obj is the key fileName + threadId, except for MSG_PROGRESS,
     * which has no obj, and runDownload's MSG_ERROR, whose obj is the bare fileName.
     */
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_COMPLETE = 2;
    public static final int MSG_PAUSE = 3;
    public static final int MSG_CANCEL = 4;
    public static final int MSG_ERROR = 5;
    /**
     * Fixed at 4. The partition in runDownload, the array sizes and the modulo counting in
     * handleMessage all depend on it.
     */
    public final int threadCount = 4;//线程大小

    /**
     * Written by caller threads and polled by worker threads between reads, hence volatile.
     */
    public volatile boolean paused;
    public volatile boolean cancelled;
    /**
     * Set by start() and cleared only by reset(); it keeps a second round from starting while one
     * is active.
     */
    public volatile boolean running = false;
    public long contentLength;
    public File tempFile;
    public DownloadTaskInfo taskInfo;
    public DownloadListener listener;
    /**
     * Bytes each range has written, counted from its range start, including bytes from earlier
     * runs read back from its cache file; MSG_PROGRESS sums them.
     */
    public long[] threadProgress;
    /**
     * Per-range cache files holding, as decimal text, the next absolute offset to write.
     */
    public File[] threadFiles;

    /**
     * 状态用于判定重复操作，如果状态异常则不执行操作；
     * 一次下载由n线程组成，一次下载只处理第n条信息，完成了就删除其他n-1个Disposable。
     */
    public AtomicInteger cancelCounter = new AtomicInteger(0);
    public AtomicInteger pauseCounter = new AtomicInteger(0);
    public AtomicInteger completeCounter = new AtomicInteger(0);
    /**
     * Live range subscriptions keyed by fileName + threadId. A retry stores its new subscription
     * under the same key, replacing the old one.
     */
    public HashMap<String, Disposable> disposables = new HashMap<>();

    /**
     * The arrays are sized once here; tempFile and contentLength stay unset until runDownload
     * runs.
     */
    public DownloadTask(DownloadTaskInfo taskInfo, DownloadListener listener) {
        this.taskInfo = taskInfo;
        this.listener = listener;
        this.threadProgress = new long[threadCount];
        this.threadFiles = new File[threadCount];
    }

    /**
     * Synchronized together with the running check so two calls cannot both launch a round; the
     * length probe and range setup run off the calling thread on the io scheduler.
     */
    public synchronized void start() {
        if (running) return;

        running = true;

        Observable.create((ObservableEmitter<Object> emitter)
                -> runDownload(emitter))
                .subscribeOn(Schedulers.io())
                .subscribe().isDisposed();
    }

    /**
     * Takes effect only at each worker's next buffer read. Running workers then post MSG_PAUSE and
     * keep their cache files, so start() can resume from them.
     */
    public void pause() {
        paused = true;
    }

    /**
     * Deletes the .tmp file at once. If a round is running, workers see the flag on their next
     * read and post MSG_CANCEL, and handleMessage finishes cleanup. Otherwise no message will
     * arrive, so when a listener is set the cache files are removed and onCancel is called here.
     */
    public void cancel() {
        cancelled = true;
        // 删除整个文件
        deleteFiles(tempFile);
        // 如果没有在下载，需要手动删除线程缓存文件
        if (!running && listener != null) {
            deleteFiles(threadFiles);
            reset();
            listener.onCancel();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public final void deleteFiles(File... files) {
        for (File file : files) {
            if (file != null) {
                file.delete();
            }
        }
    }

    public final void closeQuietly(Closeable... closeables) {
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            for (int i = 0, length = closeables.length; i < length; i++) {
                closeables[i] = null;
            }
        }
    }

    /**
     * Counts one message and returns true while the count is not a multiple of threadCount,
     * meaning the caller should wait. With four ranges, counts 1, 2 and 3 return true and 4
     * returns false.
     */
    public final boolean incrementAndCheck(AtomicInteger atomicInteger) {
        int by1 = atomicInteger.incrementAndGet();
        return by1 % threadCount != 0;
    }

    /**
     * Subscribes a range worker on the io scheduler and stores its Disposable so handleMessage can
     * stop it; synchronized so retries from different workers do not write the HashMap at once.
     */
    public final synchronized void startThread(long start, long end, int threadId, int retriesLeft) {
        Disposable disposable = Observable.create((ObservableEmitter<Object> emitter) -> downloadChunk(threadId, start, end, retriesLeft, emitter))
                .subscribeOn(Schedulers.io()).subscribe();
        disposables.put(this.taskInfo.fileName + threadId, disposable);
    }

    /**
     * Copies bytes start..end inclusive into tempFile at the same offsets, resuming from the
     * offset saved in the range's cache file. It ends by posting complete, pause, cancel or error,
     * or by scheduling a retry.
     */
    public final void downloadChunk(int threadId, long start, long end, int retriesLeft, ObservableEmitter<Object> emitter) throws Throwable {
        Message message = new Message();
        // Matches the disposables key, so disposeMessageTask can find this range's subscription.
        message.obj = this.taskInfo.fileName + threadId;

        File file = new File(this.taskInfo.getDir(), "thread" + threadId + "_" + this.taskInfo.getFileName() + ".cache");
        threadFiles[threadId] = file;

        // This open creates the file if it is missing, so the exists() check below always passes.
        // An empty file, or text that does not parse as a long, leaves downloadStart at start.
        // "rwd" writes each offset update to storage synchronously.
        RandomAccessFile cachedFile = new RandomAccessFile(file, "rwd");
        long downloadStart = start;
        if (file.exists()) {
            String lastCacheText = cachedFile.readLine();
            try {
                downloadStart = Long.parseLong(lastCacheText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // A saved offset one past end means the range was fully written in an earlier run. For
        // example, start 0, end 249 and a cached 250 report complete with progress 250 and send no
        // request.
        if (downloadStart - 1 == end) {
            threadProgress[threadId] = downloadStart - start;
            message.what = MSG_COMPLETE;
            sendMessage(message);
            closeQuietly(cachedFile);
            return;
        }

        Response response = null;
        InputStream netInputStream = null;
        RandomAccessFile tempFileReadAndWriter = null;
        try {
            OkHttpClient httpClient = MultipleDownloadManager.getInstance().getHttpClient();
            Request.Builder httpBuider = new Request.Builder();
            // 设置下载的范围
            httpBuider.addHeader("RANGE", "bytes=" + downloadStart + "-" + end);
            // Runs synchronously on this io thread.
            response = ((RealCall) httpClient.newCall(httpBuider.url(taskInfo.getUrl()).build())).execute();
            // Only 206 Partial Content is accepted, since a 200 reply would carry the whole file
            // rather than this range.
            if (response.code() == 206) {
                // Keeps the URL of the request that produced this response, which differs from
                // getUrl() when a redirect was followed.
                this.taskInfo.setRedirectUrl(response.request().url().toString());

                // 得到网络流
                netInputStream = response.body().byteStream();

                tempFileReadAndWriter = new RandomAccessFile(tempFile, "rw");

                // Each range writes only its own region of the shared preallocated file.
                tempFileReadAndWriter.seek(downloadStart);

                // 每次读流的长度
                byte[] buffer = new byte[1024 << 2];

                int bufferNetInputStreamLength;

                // 本次已读取的字节数
                int readTotal = 0;
                // 上次发送进度时的位置
                long lastNotified = 0L;
                // 发送进度的最小间隔
                double nextRead = 0.01 * (end - start) / 4;

                /**
                 * 从流中读取数据
                 */
                while ((bufferNetInputStreamLength = netInputStream.read(buffer)) > 0) {
                    // The flags are checked only after a read returns, so a stalled read delays
                    // the reaction.
                    if (cancelled) {
                        closeQuietly(cachedFile, netInputStream, tempFileReadAndWriter, response.body());
                        // Cancel drops this range's resume point, while pause below keeps it.
                        deleteFiles(file);
                        message.what = MSG_CANCEL;
                        sendMessage(message);
                        return;
                    }

                    if (paused) {
                        closeQuietly(cachedFile, netInputStream, tempFileReadAndWriter, response.body());
                        message.what = MSG_PAUSE;
                        sendMessage(message);
                        return;
                    }

                    tempFileReadAndWriter.write(buffer, 0, bufferNetInputStreamLength);
                    readTotal += bufferNetInputStreamLength;
                    long sum = readTotal + downloadStart;

                    // 记录断点位置
                    cachedFile.seek(0);
                    cachedFile.write((sum + "").getBytes("UTF-8"));

                    // sum is the absolute next offset; progress is stored relative to the range
                    // start.
                    threadProgress[threadId] = sum - start;
                    if (sum - lastNotified > nextRead) {
                        // Carries no obj, so handleMessage recomputes the total from all ranges.
                        sendEmptyMessage(MSG_PROGRESS);
                        lastNotified = sum;
                    }
                }
                // The cache file keeps the final offset until handleMessage deletes all cache
                // files on the last completion.
                closeQuietly(cachedFile, netInputStream, tempFileReadAndWriter, response.body());
                message.what = MSG_COMPLETE;
                sendMessage(message);
            } else {
                UtilsKtxKt.logDebug(TAG, "download: threadId:" + threadId + "code:" + response.code() + "  body:" + response.body());
                closeQuietly(cachedFile, response.body());
                // The retry is a fresh subscription that re-reads the cache file, so it resumes
                // from the last saved offset. runDownload grants 3 retries, giving at most 4
                // attempts per range.
                if (retriesLeft > 0) {
                    UtilsKtxKt.logDebug(TAG, "Retrying due to non-206 response, attempts left: " + retriesLeft);
                    startThread(start, end, threadId, retriesLeft - 1);
                } else {
                    // The listener can read this text from taskInfo in onError.
                    taskInfo.errorMessage = "response code " + response.code();
                    message.what = MSG_ERROR;
                    sendMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // response is null when execute() itself threw.
            closeQuietly(cachedFile, netInputStream, tempFileReadAndWriter, response != null ? response.body() : null);
            if (retriesLeft > 0) {
                // Same retry path as a non-206 reply.
                startThread(start, end, threadId, retriesLeft - 1);
            } else {
                taskInfo.errorMessage = e.getMessage() + "";
                message.what = MSG_ERROR;
                sendMessage(message);
            }
            UtilsKtxKt.logDebug(TAG, "download error:" + e.getMessage() + " url:" + this.taskInfo.getUrl());
        }
    }

    /**
     * Runs once per start() on an io thread. It gets the length, preallocates the .tmp file and
     * starts the four range workers.
     */
    public final void runDownload(ObservableEmitter<Object> emitter) throws Throwable {
        // 获取网络连接
        contentLength = fetchContentLength(this.taskInfo.getUrl());
        // Zero or less means the probe threw, was rejected, or reported no length. Either way no
        // ranges start.
        if (contentLength <= 0) {
            // The bare fileName matches no disposables key, and the MSG_ERROR branch does not read
            // obj.
            Message message = Message.obtain();
            message.obj = this.taskInfo.fileName;
            message.what = MSG_ERROR;
            sendMessage(message);
            return;
        }

        tempFile = new File(this.taskInfo.getDir(), this.taskInfo.getFileName() + ".tmp");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        RandomAccessFile file = new RandomAccessFile(tempFile, "rw");
        // Preallocating the full length lets every range seek to its own offset before the earlier
        // ranges exist.
        file.setLength(contentLength);
        closeQuietly(file);

        // Even split with the remainder on the last range: 1003 bytes give partition 250 and
        // ranges 0-249, 250-499, 500-749 and 750-1002.
        long partition = contentLength / threadCount;
        for (int i = 0; i < threadCount; i++) {
            long start = i * partition;
            long end = (i + 1) * partition - 1;
            if (i == threadCount - 1) {
                end = contentLength - 1;
            }

            startThread(start, end, i, 3);
        }
    }

    /**
     * Sends a plain GET and takes the body's declared length, then closes the body unread. It
     * returns 0 on an exception or failed status, and OkHttp reports -1 when no length is sent.
     */
    public final long fetchContentLength(String url) {
        long contentLength = 0L;
        OkHttpClient httpClient = MultipleDownloadManager.getInstance().getHttpClient();
        try {
            RealCall newCall = (RealCall) httpClient.newCall(new Request.Builder().url(url).build());
            Response response = newCall.execute();
            if (response != null && response.isSuccessful()) {
                contentLength = response.body().contentLength();
                response.body().close();
            } else if (response != null) {
                response.close();
            }
        } catch (Exception e) {
            // Gives the listener text to read after runDownload posts MSG_ERROR.
            taskInfo.errorMessage = e.getMessage();
            UtilsKtxKt.logDebug(TAG, "download error:" + e.getMessage() + " url:" + url);
            e.printStackTrace();
        }
        return contentLength;
    }

    /**
     * Clears the flags only; counters and progress are reset by the handleMessage branches that
     * need it.
     */
    public final void reset() {
        paused = false;
        cancelled = false;
        running = false;
    }

    /**
     * Changes the URL that the next start() uses; MultipleDownloadManager calls it only while the
     * task is idle.
     */
    public void setUrl(String url) {
        this.taskInfo.url = url;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * The Handler is created with the no-argument constructor, so this runs on the Looper of the
     * thread that constructed the task. Messages are dropped while no listener is set.
     */
    @Override
    public synchronized void handleMessage(Message msg) {

        if (null == this.listener) {
            return;
        }

        switch (msg.what) {
            case MSG_PROGRESS:
                // 获取总的下载进度
                long sum = 0;
                for (long threadSum : threadProgress) {
                    sum += threadSum;
                }

                // Percentage of the whole file: 250 of 1000 bytes gives 25.0.
                float progress = (sum * 1.0f) / contentLength * 100;
                listener.onProgress(progress, sum, contentLength, this.taskInfo);
                break;
            case MSG_COMPLETE:
                // Removes this range's subscription before counting.
                disposeMessageTask(msg);

                // Waits for the fourth completion of the round; only then is the file finalized.
                if (incrementAndCheck(completeCounter)) {
                    return;
                }
                // 下载完成后需要删掉其他下载未完成的thread
                for (Map.Entry<String, Disposable> task : disposables.entrySet()) {
                    task.getValue().dispose();
                }
                disposables.clear();
                // 删除线程缓存文件
                for (int i = 0; i < threadCount; i++) {
                    File file = new File(this.taskInfo.getDir(), "thread" + i + "_" + this.taskInfo.getFileName() + ".cache");
                    deleteFiles(file);
                }
                // Gives the finished file its final name, dropping the .tmp suffix.
                tempFile.renameTo(new File(this.taskInfo.getDir(), this.taskInfo.getFileName()));
                reset();
                listener.onComplete(this.taskInfo);
                break;
            case MSG_PAUSE:
                disposeMessageTask(msg);

                // Completed ranges count toward the pause total, since they will never post
                // MSG_PAUSE: with one range done and three paused, 3 + 1 = 4 fires onPause.
                if ((pauseCounter.incrementAndGet() + completeCounter.get()) % threadCount != 0) {
                    return;
                }
                for (Map.Entry<String, Disposable> task : disposables.entrySet()) {
                    task.getValue().dispose();
                }
                disposables.clear();
                // The counters restart so the next resume begins a new round; the cache files are
                // kept for it.
                pauseCounter.set(0);
                completeCounter.set(0);
                reset();
                listener.onPause();
                break;
            case MSG_CANCEL:
                disposeMessageTask(msg);
                // Proceeds only when the cancel count reaches a multiple of four.
                if (incrementAndCheck(cancelCounter)) {
                    return;
                }
                for (Map.Entry<String, Disposable> task : disposables.entrySet()) {
                    task.getValue().dispose();
                }
                disposables.clear();
                // 删除线程缓存文件
                for (int i = 0; i < threadCount; i++) {
                    File file = new File(this.taskInfo.getDir(), "thread" + i + "_" + this.taskInfo.getFileName() + ".cache");
                    deleteFiles(file);
                }
                reset();
                cancelCounter.set(0);
                pauseCounter.set(0);
                completeCounter.set(0);
                // A fresh array, so progress restarts at zero for a later download.
                threadProgress = new long[threadCount];
                listener.onCancel();
                break;
            case MSG_ERROR:
                for (Map.Entry<String, Disposable> task : disposables.entrySet()) {
                    task.getValue().dispose();
                }
                disposables.clear();
                // running is still true only for the first error of a round, because reset() below
                // clears it; later errors from other ranges only repeat the cleanup.
                if (running) {
                    listener.onError(this.taskInfo);
                }
                reset();
                cancelCounter.set(0);
                pauseCounter.set(0);
                completeCounter.set(0);
                threadProgress = new long[threadCount];
                break;
            default:
                break;
        }
    }

    /**
     * Disposes and removes the one subscription keyed by msg.obj; a missing key is ignored.
     */
    public final void disposeMessageTask(Message msg) {
        if (null != msg.obj) {
            Disposable disposable = disposables.get(msg.obj);
            if (null != disposable) {
                disposable.dispose();
            }
            disposables.remove(msg.obj);
        }
    }

    /**
     * 下载信息封装
     */
    public static class DownloadTaskInfo {
        public String url;
        public String fileName;
        public String dir;
        /**
         * Set by downloadChunk from each 206 reply.
         */
        public String redirectUrl;
        /**
         * Filled by fetchContentLength or downloadChunk before MSG_ERROR is posted.
         */
        public String errorMessage;

        public DownloadTaskInfo(String url, String dir, String fileName) {
            this.url = url;
            this.dir = dir;
            this.fileName = fileName;
        }

        /**
         * The argument order is dir then url, the reverse of the three-argument constructor.
         */
        public DownloadTaskInfo(String dir, String url) {
            this.dir = dir;
            this.url = url;
        }

        public DownloadTaskInfo(String url) {
            this.url = url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getDir() {
            return dir;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * Every callback is made from handleMessage on the Handler's thread.
     */
    public interface DownloadListener {
        /**
         * 下载进度
         */
        void onProgress(float progress, long downloaded, long total, DownloadTaskInfo taskInfo);

        /**
         * 下载完成
         */
        void onComplete(DownloadTaskInfo taskInfo);

        /**
         * 下载错误
         */
        void onError(DownloadTaskInfo taskInfo);

        /**
         * 下载取消
         */
        void onCancel();

        /**
         * 下载暂停
         */
        void onPause();
    }
}
