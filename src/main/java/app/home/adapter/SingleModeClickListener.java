/*
 * When a logged-in user taps, builds the goods mode URL with type=single through
 * AboutUsUrls.buildUrl and opens it via ServiceFactory with no source tag.
 */
package app.home.adapter;

import android.util.ArrayMap;
import android.view.View;

import com.telrozo.hanwei.business.home.ui.HomeFragment;

import app.web.AboutUsUrls;
import app.util.ServiceFactory;

public class SingleModeClickListener implements View.OnClickListener {
    public SingleModeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    @Override
    public void onClick(View v) {
        // A tap from a user who is not logged in opens nothing in this listener, and no login
        // callback is stored for later.
        if (ServiceFactory.isLoggedIn(fragment.activity)) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("type", "single");
            String url = AboutUsUrls.buildUrl(AboutUsUrls.goodsModeUrl, params);
            ServiceFactory.openUrl(fragment.getContext(), url, null);
        }
    }


}
