/*
 * Observes the banner entry list and refreshes the exchange activity's carousel, page indicator
 * and points card. A null list hides the indicator and the card and clears the carousel. Otherwise
 * one image URL is collected per entry and pushed to the banner. A BannerClickListener over the
 * same entries is attached, so a tapped position maps back to its entry.
 */
package app.point.exchange.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerDataObserver implements Observer<List<HomeBannerBean.ListBean>> {
    public final PointExchangeActivity activity;

    public BannerDataObserver(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<HomeBannerBean.ListBean> datas) {
        if (datas == null) {
            activity.bannerIndicator.setVisibility(View.GONE);
            activity.banner.update(new ArrayList<String>());
            activity.pointsCard.setVisibility(View.GONE);
        } else {
            activity.pointsCard.setVisibility(View.VISIBLE);
            List<String> imageDatas = new ArrayList<>();
            for (HomeBannerBean.ListBean data : datas) {
                imageDatas.add(data.getImgUrl());
            }
            // The indicator appears only for two or more images and is bound to the banner's
            // ViewPager with that page count, for example 3 images gives a count of 3.
            if (imageDatas.size() > 1) {
                activity.bannerIndicator.setVisibility(View.VISIBLE);
                activity.bannerIndicator.bindViewPager(activity.banner.getViewPager(), imageDatas.size());
            } else {
                activity.bannerIndicator.setVisibility(View.GONE);
            }
            activity.banner.update(imageDatas);
            // An empty but non-null list still reaches update with no images, then hides the card
            // and attaches no click listener.
            if (imageDatas.size() == 0) {
                activity.pointsCard.setVisibility(View.GONE);
            } else {
                activity.banner.setOnBannerListener(new BannerClickListener(this, datas));
            }
        }
    }
}
