package newstart.ui;

import androidx.lifecycle.Observer;

import b.s.CommonUtils;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;
import com.telrozo.hanwei.business.newstart.ui.NewStartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the special's top image as the only banner image, as a fallback.
 */
public class SpecialObserver implements Observer {
    public final NewStartActivity activity;
    public SpecialObserver(NewStartActivity newStartActivity) {
        this.activity = newStartActivity;
    }
    @Override
    public void onChanged(Object o) {
        SpecialBean specialBean = (SpecialBean) o;
        HomeBannerBean bannerBean = NewStartActivity.getViewModel(activity).bannerLiveData.getValue();
        // The banner data is checked again when the special arrives. Banners that loaded in the
        // meantime are left alone, because the top image is applied only while the banner data is
        // null or fails the CommonUtils.isNullOrEmpty check.
        if (bannerBean == null || CommonUtils.isNullOrEmpty(bannerBean.getList())) {
            List list = new ArrayList();
            list.add(specialBean.getTopImg());
            activity.banner.update(list);
        }
    }
}
