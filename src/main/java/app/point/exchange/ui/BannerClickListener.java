/*
 * Banner click handler that opens the tapped entry's jump URL through ServiceFactory, using the
 * observer's activity as the context.
 */
package app.point.exchange.ui;

import android.text.TextUtils;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;

import app.util.ServiceFactory;

import java.util.List;

public class BannerClickListener implements OnBannerListener {
    public final BannerDataObserver owner;
    /**
     * The same entry list the observer turned into images, in the same order, so a banner position
     * indexes it directly.
     */
    public final List banners;

    public BannerClickListener(BannerDataObserver owner, List banners) {
        this.owner = owner;
        this.banners = banners;
    }

    @Override
    public void onBannerClick(int position) {
        // A null entry, or one with an empty jump URL, makes the click do nothing.
        if (banners.get(position) == null
                || TextUtils.isEmpty(((HomeBannerBean.ListBean)banners.get(position)).getJumpUrl())) {
            return;
        }

        // The fixed "home" value goes along as the third argument on every open.
        ServiceFactory.openUrl(owner.activity, ((HomeBannerBean.ListBean)banners.get(position)).getJumpUrl(),
                "home");
    }
}
