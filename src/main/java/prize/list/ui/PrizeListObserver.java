/*
 * Applies each page of prizes published by the view model to the activity's adapter. It replaces
 * the data on the first page, appends on later pages, advances the activity's page counter and
 * sets the load-more state.
 */
package prize.list.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.prize.prizelist.model.PrizeListBean;
import com.telrozo.hanwei.business.prize.prizelist.ui.PrizeListActivity;

import java.util.List;

public class PrizeListObserver implements Observer {

    public final PrizeListActivity activity;

    public PrizeListObserver(PrizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        PrizeListBean bean = (PrizeListBean) o;
        // page is read before the increment below, so this flag describes the page that was just
        // delivered.
        final boolean isFirstPage = activity.page == 1;

        activity.hideCommonLoading();
        List<PrizeListBean.ListBean> data = bean.getList();
        // A null list ends paging without advancing page; a null bean would throw at getList after
        // the loading indicator is hidden.
        if (data == null) {
            activity.adapter.loadMoreEnd();
        } else {
            activity.page++;
            int size = data.size();
            if (isFirstPage) {
                activity.adapter.setNewData(data);
            } else {
                activity.adapter.addData(data);
            }

            // 20 is the page size requested by the view model
            if (size < 20) {
                // A short page ends paging, so 7 items stop it here; a full page of 20 keeps
                // load-more open, and then an empty next page is what ends it.
                activity.adapter.loadMoreEnd();
            } else {
                activity.adapter.loadMoreComplete();
            }
        }
    }
}
