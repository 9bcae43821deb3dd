/*
 * LiveData observer for the exchange list screen. When a BeldaVoListBean arrives, it clears the
 * loading indicator and passes the bean's getOptNum and getOptPrice values to the activity's
 * static showTotals.
 */
package app.exchange.observer;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;
import com.telrozo.hanwei.business.exchangezone.exchangelist.ui.ExchangeListActivity;

public class BeldaVoListObserver  implements Observer<BeldaVoListBean> {

    public final ExchangeListActivity activity;

    public BeldaVoListObserver(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BeldaVoListBean beldaVoListBean) {
        activity.hideCommonLoading();

        ExchangeListActivity.showTotals(activity, beldaVoListBean.getOptNum(), beldaVoListBean.getOptPrice());
    }
}
