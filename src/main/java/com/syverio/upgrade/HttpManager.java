/*
 * The app implements both calls. Results come back only through the callbacks, so an
 * implementation may run the work asynchronously and report later.
 */
package com.syverio.upgrade;

import java.util.Map;

/**
 * The network side of the upgrade library: the app supplies the version check and the APK download.
 */
public interface HttpManager {

    /**
     * Asks url for the latest version; the reply (JSON text) or an error goes to callback.
     */
    void checkUpdate(String url, Map<String, String> params, Callback callback);

    /**
     * Downloads url into path/fileName, telling callback of the start, the progress and errors.
     */
    void downloadApk(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onStart();

        /**
         * progress and total are passed on as the implementation reports them; no scale is fixed
         * here.
         */
        void onProgress(float progress, long total);

        void onError(String error);
    }
}
