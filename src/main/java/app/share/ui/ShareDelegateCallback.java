/*
 * Adapts ShareCallback for gallery saves in ShareLauncher: onError forwards the code and message
 * to notifyResult, and onStart does nothing.
 */
package app.share.ui;

import app.share.callback.ShareCallback;

public class ShareDelegateCallback implements ShareCallback {

    public final ShareLauncher delegate;

    public ShareDelegateCallback(ShareLauncher shareController) {
        this.delegate = shareController;
    }

    @Override
    public void onStart() {
    }



    @Override
    public void onError(int code, String msg) {
        delegate.notifyResult(code,msg);
    }


}
