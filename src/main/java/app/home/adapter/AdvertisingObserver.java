/*
 * Filters advertising pop-ups against the ids already stored under "home_pop_ids" through
 * SpHelper. Ads with new ids go to showAdvertisingDialog, and their ids are saved so they are
 * dropped on later emissions.
 */
package app.home.adapter;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.HomeAdvertisingBean;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

import app.common.util.SpHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdvertisingObserver implements Observer {

    public final HomeFragment fragment;

    public AdvertisingObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        HomeAdvertisingBean bean = (HomeAdvertisingBean) o;

        if (bean.getList() != null && bean.getList().size() > 0) {
            List<HomeAdvertisingBean.ListBean> listBeans = bean.getList();
            ArrayList<String> showIds = SpHelper.getInstance(
                    fragment.activity).getList("home_pop_ids");

            Iterator<HomeAdvertisingBean.ListBean> iterator = listBeans.iterator();
            while (iterator.hasNext()) {
                HomeAdvertisingBean.ListBean item = iterator.next();
                // Null items and already known ids are removed from the list in place. Adding each
                // new id at once also drops later repeats in the same response. Example: stored
                // [1] and incoming [1,2,2] leave [2] and store [1,2].
                if (item != null && !showIds.contains(item.getId() + "")) {
                    showIds.add(item.getId() + "");
                } else {
                    iterator.remove();
                }
            }

            // The refresh is finished and the ids written back only when at least one ad is left
            // to show.
            if (listBeans.size() > 0) {
                fragment.refreshLayout.finishRefresh();
                SpHelper.getInstance(fragment.activity).putList("home_pop_ids", showIds);
                fragment.showAdvertisingDialog(listBeans);
            }
        }
    }
}
