/*
 * Shared setup for the QQ-family sharers: on the first share it creates the TencentClient, applies
 * any saved login from preferences, then calls onStart. Subclasses call super.share first and rely
 * on the tencent field being set once it returns.
 */
package app.share.sns;

import android.app.Activity;

import common.data.json.JsonUtils;
import app.share.callback.ShareCallback;
import app.share.content2.ShareContent;
import app.share.platform.SnsPlatformHandler;
import e.l.f.h.prefs.PrefsStore;
import app.tencent.connect.TencentClient;

import com.syverio.sharelib.sns.config.SnsAccount;
import com.syverio.sharelib.sns.config.SnsPlatform;

public abstract class TencentBaseShare extends SnsPlatformHandler {

    public TencentClient tencent;
    public TencentBaseShare(Activity activity, SnsPlatform platform) {
        super(activity, platform);
    }

    @Override
    public void share(ShareContent content, ShareCallback callback) {
        // Runs only the first time on each handler; later shares reuse the client and do not
        // reread the saved account.
        if (tencent == null) {
            tencent = TencentClient.createInstance("YOUR_QQ_APP_ID", activity);
            restoreAuth();
        }

        callback.onStart();
    }

    /** Applies the saved account (QQ and Qzone share one) to the client. */
    private void restoreAuth() {
        PrefsStore pStore = PrefsStore.getInstance(activity.getApplicationContext());
        SnsAccount account = null;
        // QQ and Qzone both read the key QQ, and any other platform reads its own enum name. A
        // missing, blank or unparsable value leaves account null, so the client is left without a
        // token or open id.
        String s = pStore.getString(platform == SnsPlatform.QQ || platform == SnsPlatform.QZONE ? SnsPlatform.QQ.name() : platform.name());
        if (s != null && s.trim().length() != 0) {
            try {
                account = JsonUtils.fromJson(s, SnsAccount.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (account != null) {
            tencent.setAccessToken(account.getAccountName(), "" + account.getExpiresAt());
            tencent.setOpenId(account.getOpenId());
        }
    }

}
