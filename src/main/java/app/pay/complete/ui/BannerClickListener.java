/*
 * Opens the banner's link through ServiceFactory.openUrl when the banner icon is clicked.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.pay.paycomplete.model.ActivityBannerBean;

import app.util.ServiceFactory;

/**
 * PayBanner
 */

public class BannerClickListener implements View.OnClickListener {
    public final ActivityBannerObserver observer;
    public final ActivityBannerBean banner;

    public BannerClickListener (ActivityBannerObserver observer, ActivityBannerBean banner) {
        this.observer = observer;
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        // The observer is held only to reach its activity. The link comes from the bean captured
        // when the listener was attached.
        ServiceFactory.openUrl(observer.activity, banner.getLink(), null);
    }
}
