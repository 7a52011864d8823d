package okhttp3;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/** 呼叫结果的回调。 */
public interface Callback {
    /**
     * 当HTTP响应可用时调用。
     */
    void onResponse(@NotNull Call call, @NotNull Response response) throws IOException;

    /**
     * 当呼叫因异常失败时调用。
     */
    void onFailure(@NotNull Call call, @NotNull IOException e);
}
