package newstart.ui;

import android.text.TextUtils;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;

import app.util.ServiceFactory;

import java.util.List;

/**
 * Opens a banner's jump URL on click, using the same list the banner was built from.
 */
public class BannerClickListener implements OnBannerListener {
    public final BannerObserver owner;
    public final List banners;
    public BannerClickListener(BannerObserver bannerObserver, List<HomeBannerBean.ListBean> banners) {
        this.owner = bannerObserver;
        this.banners = banners;
    }
    @Override
    public void onBannerClick(int position) {
        // The position is range-checked against banners, and an empty or null jump URL does
        // nothing. The "new_start" value is passed through to ServiceFactory.openUrl.
        if (banners.size() > position && !TextUtils.isEmpty(((HomeBannerBean.ListBean) banners.get(position)).getJumpUrl())) {
            ServiceFactory.openUrl(owner.activity, ((HomeBannerBean.ListBean) banners.get(position)).getJumpUrl(), "new_start");
        }
    }
}
