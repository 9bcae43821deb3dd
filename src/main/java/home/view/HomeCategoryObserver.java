/*
 * LiveData observer that pushes a loaded goods page into the category screen. It hides the shared
 * loading indicator and ends pull-to-refresh only on the first page. It then hands the total, the
 * first-page flag and the item list to the activity.
 */
package home.view;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.homecategory.ui.HomeCategoryActivity;

public class HomeCategoryObserver implements Observer {

    public final HomeCategoryActivity activity;

    public HomeCategoryObserver(HomeCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        HomeGoodListBean bean = (HomeGoodListBean) o;
        activity.hideCommonLoading();
        // pageIndex is read when the result arrives, so the activity's current page at that moment
        // decides whether this counts as a first-page load.
        boolean firstPage = activity.pageIndex == 1;
        if (firstPage) {
            activity.refreshLayout.finishRefresh();
        }
        activity.onDataLoaded(bean.getTotal(), firstPage, bean.getList());
    }
}
