/*
 * Turns each banner update into a list of image URLs for the activity's banner widget plus a click
 * listener over the matching beans. Null beans are dropped from both lists in the same pass, so a
 * widget position and a listener position refer to the same bean.
 */
package seckill.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerObserver implements Observer {
    public final SecKillListActivity activity;

    public BannerObserver(SecKillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        HomeBannerBean it = (HomeBannerBean) value;
        if (it != null && it.getList() != null) {
            List banners = new ArrayList();
            List<HomeBannerBean.ListBean> tempList = it.getList();
            List<HomeBannerBean.ListBean> shownList = new ArrayList<>();

            // Example: beans [A, null, B] give URLs [A's image, B's image] and beans [A, B], so a
            // tap on position 1 opens B.
            for (int i = 0; i < tempList.size(); i++) {
                HomeBannerBean.ListBean clicker = tempList.get(i);
                if (clicker != null) {
                    banners.add(clicker.getImgUrl());
                    shownList.add(clicker);
                }
            }

            // The click listener gets the non-null beans, in the same order as the image URL
            // list built above.
            this.activity.banner.setOnBannerListener(new BannerClickListener(this, shownList));
            this.activity.banner.update(banners);
        } else {
            // A null bean or a null list clears the banner by passing it an empty list, and no
            // click listener is set.
            this.activity.banner.update((List) (new ArrayList()));
        }

    }
}
