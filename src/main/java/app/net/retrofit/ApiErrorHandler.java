/*
 * Callback for the code and msg fields read from each API response body.
 */
package app.net.retrofit;

/**
 * 接口错误处理回调
 */
public interface ApiErrorHandler {
    void onError(int code, String msg);
}
