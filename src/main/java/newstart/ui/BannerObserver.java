package newstart.ui;

import androidx.lifecycle.Observer;

import b.s.CommonUtils;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.newstart.ui.NewStartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the banner from bannerLiveData. With no banner data it requests the special instead.
 */
public class BannerObserver implements Observer {
    public final NewStartActivity activity;
    public BannerObserver(NewStartActivity newStartActivity) {
        this.activity = newStartActivity;
    }
    @Override
    public void onChanged(Object o) {
        HomeBannerBean bean = (HomeBannerBean) o;
        // A null bean, or a list that fails the CommonUtils.isNullOrEmpty check, clears the banner and calls
        // loadSpecial. SpecialObserver may then put the special's top image into the empty banner.
        if (bean == null || CommonUtils.isNullOrEmpty(bean.getList())) {
            NewStartActivity.getViewModel(activity).loadSpecial(activity.activityType);
            activity.banner.update(new ArrayList());
            return;
        }
        List newlist = new ArrayList();
        List bean2 = bean.getList();
        List shownList = new ArrayList();
        for (int i = 0; i < bean2.size(); i++) {
            HomeBannerBean.ListBean listBean = (HomeBannerBean.ListBean) bean2.get(i);
            // Null entries are left out of the image list and of the listener's list, so their
            // positions match.
            if (listBean != null) {
                newlist.add(listBean.getImgUrl());
                shownList.add(listBean);
            }
        }
        activity.banner.setOnBannerListener(new BannerClickListener(this, shownList));
        activity.banner.update(newlist);
    }
}
