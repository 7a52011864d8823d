/*
 * Gives access to the Socket that a client-server connection holds, alongside three further
 * accessors.
 */
package okhttp3;

import java.net.Socket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 客户端和服务器之间的套接字连接。
 */
public interface Connection {
    @NotNull
    C_2 a();

    /**
     * 返回此连接所保存的套接字。
     */
    @NotNull
    Socket socket();

    @Nullable
    t_2 c();

    @NotNull
    H_2 b();
}
