/*
 * Takes each goods page from the view model, hides the loading indicator, and ends the
 * pull-to-refresh when the activity's page index is 1. It then hands the total, the refresh flag
 * and the list to the activity.
 */
package newstart.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.newstart.ui.NewStartActivity;

public class GoodsObserver implements Observer {
    public final NewStartActivity activity;
    public GoodsObserver(NewStartActivity newStartActivity) {
        this.activity = newStartActivity;
    }
    @Override
    public void onChanged(Object o) {
        HomeGoodListBean bean = (HomeGoodListBean) o;
        activity.hideCommonLoading();
        boolean refresh = (NewStartActivity.getPageIndex(activity) == 1);
        if (refresh){
            activity.refreshLayout.finishRefresh();
        }
        activity.onDataLoaded(bean.getTotal(), refresh, bean.getList());
    }
}
