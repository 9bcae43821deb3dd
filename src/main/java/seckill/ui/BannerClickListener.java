/*
 * Opens the jump URL of the tapped banner, using the bean list and the activity handed over by
 * BannerObserver.
 */
package seckill.ui;

import android.text.TextUtils;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;

import app.util.ServiceFactory;

import java.util.List;

public class BannerClickListener implements OnBannerListener {
    public final List banners;
    public final BannerObserver owner;

    public BannerClickListener(BannerObserver ownerIn, List list) {
        this.owner = ownerIn;
        this.banners = list;
    }

    @Override
    public void onBannerClick(int position) {
        // A tap past the end of the list, or on a bean whose jump URL is empty, does nothing;
        // elements are cast to HomeBannerBean.ListBean, so the list must hold only those beans.
        if (banners.size() > position && !TextUtils.isEmpty(((HomeBannerBean.ListBean) banners.get(position)).getJumpUrl())) {
            ServiceFactory.openUrl(this.owner.activity, ((HomeBannerBean.ListBean) banners.get(position)).getJumpUrl(), "sec_kill");
        }
    }
}
