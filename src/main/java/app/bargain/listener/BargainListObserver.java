/*
 * Applies each page of bargains from the view model to the activity's list. It ends the
 * pull-to-refresh, replaces the rows on page 1 or appends them otherwise, advances pageNum, and
 * tells the adapter whether more pages remain.
 */
package app.bargain.listener;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainListBean;
import com.telrozo.hanwei.business.bargain.bargainlist.ui.BargainListActivity;

import java.util.List;

public class BargainListObserver implements Observer {

    public final BargainListActivity activity;

    public BargainListObserver(BargainListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        List<BargainListBean.ListBean> beans = (List<BargainListBean.ListBean>) object;

        activity.refreshLayout.finishRefresh();

        // This is checked before pageNum is advanced below, so page 1 still counts as the first
        // page.
        boolean isFirst = false;
        if (activity.pageNum == 1) {
            isFirst = true;
        }

        if (beans == null) {
            //not more data
            activity.adapter.loadMoreEnd();
        }
        else {
            activity.pageNum++;
            int pageSize = beans.size();
            if (isFirst) {
                activity.hideCommonLoading();
                activity.adapter.setNewData(beans);
            } else {
                activity.adapter.addData(beans);
            }

            // Pages are requested 10 at a time, so a short page is the last one: 7 items ends
            // loading, while 10 items lets the adapter ask for another page.
            if (pageSize < 10) {
                //not more data
                activity.adapter.loadMoreEnd();
            }
            else {
                activity.adapter.loadMoreComplete();
            }
        }
    }
}
