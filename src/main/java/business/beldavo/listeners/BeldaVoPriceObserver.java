/*
 * Reacts to a new BeldaVoListBean by hiding the loading indicator, writing the current price into
 * the activity's header, and passing the bean to the activity's cart summary display.
 */
package business.beldavo.listeners;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;

import common.rx.RxHelper;

/**
 * 刷新亳点价格
 */

public class BeldaVoPriceObserver implements Observer<BeldaVoListBean> {

    public final BeldaVoListActivity activity;

    public BeldaVoPriceObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable BeldaVoListBean beldaVoListBean) {
        activity.hideCommonLoading();
        // A null or empty price falls back to "0.00", so a missing price shows as "0.00" followed
        // by the wd_ex text.
        String currentPrice = !TextUtils.isEmpty(beldaVoListBean.getCurrentPrice()) ? beldaVoListBean.getCurrentPrice() : "0.00";
        activity.headerText.setText(RxHelper.newBuilder(currentPrice).append(activity.getResources().getString(R.string.wd_ex)).toString());
        //当前购物车信息
        activity.showCartSummary(beldaVoListBean);
    }

}
