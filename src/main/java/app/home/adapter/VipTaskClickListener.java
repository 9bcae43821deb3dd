/*
 * Opens the VIP task web page with an isTaskVip parameter taken from the fragment's shakeLeftFirst
 * flag: "0" when the flag is true and "1" otherwise. A logged-in user gets the page at once, using
 * the flag as it stands. Otherwise a login callback on the fragment recomputes the flag from the
 * user's level before opening the page.
 */
package app.home.adapter;

import android.util.ArrayMap;
import android.view.View;

import com.aldetec.hanwei.common.user.bean.UserInfo;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

import login.LoginCallback;
import app.web.AboutUsUrls;
import user.data.UserManager;
import app.util.ServiceFactory;

public class VipTaskClickListener implements View.OnClickListener {
    public VipTaskClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onClick(View v) {
        if (ServiceFactory.isLoggedIn(fragment.activity)) {
            ArrayMap<String, String> params = new ArrayMap<>();
            // This branch uses the flag as it already stands and does not re-read the user level.
            params.put("isTaskVip", fragment.shakeLeftFirst ? "0" : "1");
            String url = AboutUsUrls.buildUrl(AboutUsUrls.vipTaskUrl, params);
            ServiceFactory.openUrl(fragment.activity, url, null);
        } else {
            // Not logged in: stores a callback on fragment.loginCallback. When its onDone runs, the
            // user level is read, shakeLeftFirst is updated and the page opens.
            fragment.loginCallback = new LoginCallback() {
                @Override
                public void onDone() {
                    ArrayMap<String, String> params = new ArrayMap<>();
                    UserInfo userInfo = UserManager.getInstance().getUserInfo(fragment.activity);
                    // Accounts below level 3 get isTaskVip "0"
                    fragment.shakeLeftFirst = userInfo.getLevel() < 3;
                    params.put("isTaskVip", fragment.shakeLeftFirst ? "0" : "1");
                    String url = AboutUsUrls.buildUrl(AboutUsUrls.vipTaskUrl, params);
                    ServiceFactory.openUrl(fragment.activity, url, null);
                }


            };
        }
    }


}
