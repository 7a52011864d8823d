/*
 * Models a prepared HTTP request that runs either synchronously through execute or asynchronously
 * through enqueue with a Callback, and can be cancelled, given a timeout or cloned. Factory turns
 * a Request into a new Call.
 */
package okhttp3;

import java.io.IOException;

import okio.Timeout;

import org.jetbrains.annotations.NotNull;

/**
 * 一个已准备好执行的请求。
 */
public interface Call extends Cloneable {
    /** 返回此呼叫的请求。 */
    @NotNull
    Request request();

    /** 执行此呼叫并返回响应。 */
    @NotNull
    Response execute() throws IOException;

    /** 执行此呼叫，并把结果交给回调。 */
    void enqueue(@NotNull Callback responseCallback);

    /** 取消此呼叫。 */
    void cancel();

    boolean G();

    boolean H();

    /** 返回此呼叫的超时对象。 */
    @NotNull
    Timeout timeout();

    /** 返回此呼叫的副本。 */
    @NotNull
    Call clone();

    interface Factory {
        /** 为请求准备一个新呼叫。 */
        @NotNull
        Call newCall(@NotNull Request request);
    }
}
