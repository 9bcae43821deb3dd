/*
 * Fills the prize claim screen from a received PrizeReceiveBean. It keeps the bean on the
 * activity, binds the prize goods, and shows either the empty-address layout or the
 * selected-address layout.
 */
package prize.receive.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.prize.prizereceive.model.PrizeReceiveBean;
import com.telrozo.hanwei.business.prize.prizereceive.ui.PrizeReceiveActivity;

public class PrizeReceiveObserver implements Observer {

    public final PrizeReceiveActivity activity;

    public PrizeReceiveObserver(PrizeReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        PrizeReceiveBean bean = (PrizeReceiveBean) o;
        activity.prizeBean = bean;
        activity.bindPrizeGoods(bean);
        // emptyAddressView is made visible in both cases, unlike the two layouts toggled below.
        activity.emptyAddressView.setVisibility(View.VISIBLE);

        // An address object with an empty address string counts as no address, so the empty layout
        // shows and bindAddress is not called.
        if (bean.getAddressBean() == null || TextUtils.isEmpty(bean.getAddressBean().getAddress())) {
            activity.emptyAddressLayout.setVisibility(View.VISIBLE);
            activity.selectedAddressLayout.setVisibility(View.GONE);
        } else {
            activity.bindAddress(bean.getAddressBean());
            activity.emptyAddressLayout.setVisibility(View.GONE);
            activity.selectedAddressLayout.setVisibility(View.VISIBLE);
        }
    }
}
