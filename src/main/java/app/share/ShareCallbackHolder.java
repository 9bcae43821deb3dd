/*
 * A nested holder class creates the single instance when getInstance first loads it, and the
 * public callback field carries the latest share result listener.
 */
package app.share;

import app.share.listener.ShareResultListener;

// 单例，持有分享结果回调，用于回调的传递
public  class ShareCallbackHolder {
    /**
     * Each third-party share in ShareLauncher overwrites this field, so only the newest launcher
     * receives results.
     */
    public ShareResultListener  callback;

    private ShareCallbackHolder() {
    }

    public static ShareCallbackHolder getInstance() {
        return  Instance.instance;
    }

    public static class Instance {
        public static final ShareCallbackHolder instance = new ShareCallbackHolder();
    }
}
