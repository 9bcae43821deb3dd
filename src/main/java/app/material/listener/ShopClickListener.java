/*
 * Opens the store web page on click through ServiceFactory.openUrl. It passes the fragment's
 * activity and null as the third argument, where BannerClickListener passes "home".
 */
package app.material.listener;

import android.view.View;

import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;

import app.util.ServiceFactory;

public class ShopClickListener implements View.OnClickListener {

    public final MaterialLibraryFragment fragment;

    public ShopClickListener(MaterialLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ServiceFactory.openUrl(fragment.getActivity(), "https://your-app-id.h5.xiaoeknow.com", null);
    }

}
