/*
 * Handles banner taps by looking up the tapped item by position in the bean's list and opening its
 * jump URL with "home" as the source. A null item or an empty jump URL does nothing. Three exact
 * URLs open only when ServiceFactory.checkLogin returns true; any other URL opens directly.
 */
package app.material.listener;

import android.text.TextUtils;

import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.widget.banner.listener.OnBannerListener;

import app.util.ServiceFactory;

public class BannerClickListener implements OnBannerListener {

    public final MaterialObserver observer;
    public final HomeBannerBean bean;

    public BannerClickListener(MaterialObserver observer, HomeBannerBean bean) {
        this.observer = observer;
        this.bean = bean;
    }

    @Override
    public void onBannerClick(int position) {
        if (bean.getList().get(position) != null && !TextUtils.isEmpty(bean.getList().get(position).getJumpUrl())) {
            String message = bean.getList().get(position).getJumpUrl() + "===============";
            // The match uses exact string equality, so one of these URLs with a query string
            // appended takes the direct branch without the login check.
            if (!bean.getList().get(position).getJumpUrl().equals("shopapp://view/goodsCustomized") &&
                    !bean.getList().get(position).getJumpUrl().equals("shopapp://view/liveRoom") &&
                    !bean.getList().get(position).getJumpUrl().equals("shopapp://view/detectionSelection")) {
                ServiceFactory.openUrl(observer.fragment.getContext(), bean.getList().get(position).getJumpUrl(), "home");
            } else {
                // these pages only open when the check passes
                if (ServiceFactory.checkLogin(observer.fragment.getActivity())) {
                    ServiceFactory.openUrl(observer.fragment.getContext(), bean.getList().get(position).getJumpUrl(), "home");
                }
            }
        }
    }
}
