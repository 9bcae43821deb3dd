/*
 * Base for per-platform sharers: it holds the Activity and target SnsPlatform given at
 * construction, and each subclass implements share and reports through the callback.
 */
package app.share.platform;

import android.app.Activity;

import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;

import com.syverio.sharelib.sns.config.SnsPlatform;

public abstract class SnsPlatformHandler {

    public Activity activity;
    public SnsPlatform platform;
    
    public SnsPlatformHandler(Activity activity, SnsPlatform platform){
        this.activity=activity;
        this.platform=platform;
    }

    public abstract void share(ShareContent content, ShareCallback callback);

}
