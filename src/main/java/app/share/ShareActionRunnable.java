/*
 * Wraps a ShareAction so it can be posted as a Runnable; run() only calls its execute().
 */
package app.share;

import app.main.module.web.ShareAction;

/**
 * Runs a delayed share action (posted by ServiceFactory.runAction).
 */
public class ShareActionRunnable implements Runnable {

    public final ShareAction shareAction;

    public ShareActionRunnable(ShareAction shareAction) {
        this.shareAction = shareAction;
    }

    @Override
    public void run() {
        shareAction.execute();
    }
}
