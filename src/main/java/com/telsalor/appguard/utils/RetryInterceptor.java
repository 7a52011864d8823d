/*
 * An OkHttp interceptor configured through its Builder, which defaults to 3 retries 1000 ms apart.
 * Only unsuccessful status codes trigger a retry; an IOException from proceed propagates at once.
 * With the defaults, a request that keeps failing is sent 4 times, with about 3 s of sleeping
 * before the caller gets the last response.
 */
package com.telsalor.appguard.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Re-sends the same request while the response is not successful, pausing a fixed delay before
 * each retry.
 */
public class RetryInterceptor implements Interceptor {

    public static final String TAG = "devtag RetryInterceptor";
    public int maxRetries;
    public long delay;

    public RetryInterceptor(Builder builder) {
        this.maxRetries = builder.maxRetries;
        this.delay = builder.delay;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        int tryCount = 0;
        // Loops at most maxRetries times; with zero or a negative value, the first response is
        // returned as is.
        while (!response.isSuccessful() && tryCount < maxRetries) {

            long delay = getDelay();
            UtilsKtxKt.logDebug(TAG, "into retryNum --> " + tryCount + " url --> " + request.url());
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                // Restore interrupted status.
                Thread.currentThread().interrupt();
                UtilsKtxKt.logInfo(TAG, "intercept error: " + e.toString());
            }
            // An interrupt cuts short only this wait; the retry still happens.
            tryCount++;

            // The previous response is closed before proceeding again so its body and connection
            // are released.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }

    public long getDelay() {
        return delay;
    }

    public static final class Builder {

        public int maxRetries = 3;
        public long delay = 1000;

        /**
         * 创建拦截器
         *
         * @return RetryInterceptor
         */
        public RetryInterceptor build() {
            return new RetryInterceptor(this);
        }

        /**
         * 重试次数
         *
         * @param maxRetries int
         * @return Builder
         */
        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        /**
         * 重试时间间隔
         *
         * @param delay long
         * @return Builder
         */
        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }
    }
}
