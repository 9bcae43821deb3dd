/*
 * Counts completed permission requests and starts the photo picker for the stored data once the
 * count reaches the number of permissions asked for.
 */
package modules.main.app.business.community;

import com.telrozo.hanwei.business.community.CommunityFragment;

import app.events.StateCallback;

/**
 * The photo pick goes on once every asked permission is granted; a denial drops it.
 */
public class PermissionResultCallback implements StateCallback {
    public final CommunityFragment fragment;
    public final String[] permissions;
    public final String data;
    /**
     * Completions so far. The picker starts only on the call that makes this equal
     * permissions.length (for example, the second call of two), and later calls pass it by. With
     * an empty array it never matches.
     */
    public int granted;

    public PermissionResultCallback(CommunityFragment fragment, String[] permissions, String data) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.data = data;
    }

    @Override
    public void onStateChanged(boolean witness) {
    }

    @Override
    public void onComplete() {
        granted++;
        if (granted == permissions.length) {
            CommunityFragment.launchPhotoPicker(fragment, data);
        }
    }
}
