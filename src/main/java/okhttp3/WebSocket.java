/*
 * Models a client WebSocket: send takes text or binary messages, queueSize reports what is still
 * waiting to be sent, close takes a status code and an optional reason, and cancel ends it.
 * Factory opens one from a Request and a WebSocketListener.
 */
package okhttp3;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 客户端网页套接字 <strong>WebSocket</strong>，用于发送和接收消息。
 */
public interface WebSocket {
    /** 此网页套接字的请求。 */
    @NotNull
    Request request();

    /** 返回待发送队列的大小。 */
    long queueSize();

    /** 发送文本消息。 */
    boolean send(@NotNull String text);

    /** 发送二进制消息。 */
    boolean send(@NotNull ByteString bytes);

    /** 以给定的状态码和原因关闭此网页套接字。 */
    boolean close(int code, @Nullable String reason);

    /** 取消此网页套接字。 */
    void cancel();

    interface Factory {
        /** 创建一个新的 web socket。 */
        @NotNull
        WebSocket newWebSocket(@NotNull Request request, @NotNull WebSocketListener listener);
    }
}
