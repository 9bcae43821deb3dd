/*
 * Renders the observed HomeBannerBean into the fragment's banner and page indicator each time the
 * data changes.
 */
package app.material.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.materiallibrary.ui.MaterialLibraryFragment;

import java.util.ArrayList;
import java.util.List;

public class MaterialObserver implements Observer {

    public final MaterialLibraryFragment fragment;

    public MaterialObserver(MaterialLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The raw Observer receives Object, so a value of any other type throws ClassCastException
        // here; null clears the banner and hides the indicator.
        HomeBannerBean bean = (HomeBannerBean) o;
        if (bean == null) {
            fragment.indicator.setVisibility(View.GONE);
            fragment.banner.update(new ArrayList<>());
        } else {
            List<String> images = new ArrayList<>();
            for (HomeBannerBean.ListBean item : bean.getList()) {
                images.add(item.getImgUrl());
            }
            // The indicator shows only for two or more images. One image hides it but still gets a
            // click listener; zero images hide it and attach none.
            if (images.size() > 1) {
                fragment.indicator.setVisibility(View.VISIBLE);
                fragment.indicator.bindViewPager(fragment.banner.getViewPager(), images.size());
            } else {
                fragment.indicator.setVisibility(View.GONE);
            }
            fragment.banner.update(images);

            // With an empty list no listener is set, so a listener left from earlier data stays on
            // the banner.
            if (images.size() != 0) {
                fragment.banner.setOnBannerListener(new BannerClickListener(this, bean));
            }
        }
    }

}
