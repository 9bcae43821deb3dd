/*
 * When goods detail data arrives, hides the loading indicator and opens the activity's SKU picker
 * with that detail. The picker therefore appears only after the request returns.
 */
package app.exchange.observer;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.exchangezone.exchangelist.ui.ExchangeListActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

public class GoodsDetailObserver implements Observer<GoodsDetailBean> {

    public final ExchangeListActivity activity;

    public GoodsDetailObserver(ExchangeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(GoodsDetailBean goodsBean) {

        activity.hideCommonLoading();

        activity.showSkuPicker(goodsBean);
    }
}
