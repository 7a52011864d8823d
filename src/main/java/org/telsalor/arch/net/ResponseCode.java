/*
 * Turns the three response code constants into fixed Chinese message strings through getMessage,
 * with a shared INSTANCE for callers.
 */
package org.telsalor.arch.net;

import org.jetbrains.annotations.NotNull;

/**
 * 系统响应码。
 */
public final class ResponseCode {

    public static final int SUCCESS = 200;//成功

    public static final int FAILURE = -1;//失败

    public static final int NO_DATA = -2;//无数据

    @NotNull
    public static final ResponseCode INSTANCE = new ResponseCode(0);

    public ResponseCode() {
    }

    /**
     * 获取指定类型的响应信息。
     *
     * @param code 响应码
     * @return 响应信息
     */
    @NotNull
    public String getMessage(int code) {
        final String message;
        // The constants are compile-time ints, so they can serve as case labels. Any other code,
        // such as 404 or 0, falls to the default branch and gets the unknown-error text.
        switch (code) {
            case SUCCESS:
                message = "操作成功";
                break;
            case FAILURE:
                message = "操作失败";
                break;
            case NO_DATA:
                message = "暂无数据";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }

    public ResponseCode(int i) {
    }

}
