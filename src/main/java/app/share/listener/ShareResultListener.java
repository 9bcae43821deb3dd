/*
 * Result sink kept in ShareCallbackHolder; ShareLauncher's implementation forwards to
 * notifyResult.
 */
package app.share.listener;

public interface ShareResultListener {
    /**
     *
     * @param status 分享结果码
     */
    void onResult(int status, String message);
}
