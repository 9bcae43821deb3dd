package app.share.listener;

/**
 * Called on every notifyResult, after shareBitmap has been recycled.
 */
public interface ShareResultCallback {
    /**
     *分享结果回调
     * @param code 分享结果码
     * @param message 分享结果
     */
    void onResult(int code,String message);
}
