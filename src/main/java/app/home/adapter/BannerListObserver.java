/*
 * Reacts to each new banner list by collecting the image URLs in list order, toggling the banner
 * card and page indicator, and handing the URLs to the banner view. It also sets a click listener
 * that maps the tapped position back to the same list's jump URL. Because the images and the list
 * share order, one position indexes both.
 */
package app.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the banner images; a tap opens the banner's link. The banner card hides with no images
 * and the indicator shows from two images on.
 */
public class BannerListObserver implements Observer<List<HomeBannerBean.ListBean>> {
    public final HomeFragment fragment;

    public BannerListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final List<HomeBannerBean.ListBean> list) {
        List<String> images = new ArrayList<>();
        // A null list is treated as empty, which hides the card.
        if (list != null) {
            for (HomeBannerBean.ListBean item : list) {
                images.add(item.getImgUrl());
            }
        }
        fragment.bannerCard.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        // A single image has nothing to page through, so the indicator stays hidden. With 3
        // images, the indicator is bound to the pager with a count of 3.
        if (images.size() > 1) {
            fragment.bannerIndicator.setVisibility(View.VISIBLE);
            fragment.bannerIndicator.bindViewPager(fragment.bannerView.getViewPager(), images.size());
        } else {
            fragment.bannerIndicator.setVisibility(View.GONE);
        }
        fragment.bannerView.update(images);
        // The listener is replaced on each change and captures this call's list. A tap opens only
        // a non-empty link.
        fragment.bannerView.setOnBannerListener(position -> {
            String url = list.get(position).getJumpUrl();
            if (!TextUtils.isEmpty(url)) {
                ServiceFactory.openUrl(fragment.activity, url, "home");
            }
        });
    }
}
