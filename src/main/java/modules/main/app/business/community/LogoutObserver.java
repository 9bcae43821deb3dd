/*
 * Reloads the community WebView whenever the observed logout value changes. The String itself is
 * never read, so every emission triggers one reload.
 */
package modules.main.app.business.community;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.community.CommunityFragment;

/**
 * A logout reloads the community page, so it drops the old user.
 */
public class LogoutObserver implements Observer<String> {
    public final CommunityFragment fragment;

    public LogoutObserver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String event) {
        fragment.reloadWebView();
    }
}
