/*
 * Handles taps on child views inside coupon rows of the receive dialog. The tapped row's coupon is
 * read by position from the adapter data, and only the use button on a coupon with status 1 opens
 * the user's coupon list.
 */
package app.pay.complete.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayResultCouponsReceiveDialogFragment;

import common.rx.RxHelper;

public class CouponItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public CouponItemChildClickListener(PayResultCouponsReceiveDialogFragment host) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PayCouponsBean.CouponInfoBean couponInfoBean = (PayCouponsBean.CouponInfoBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_private_coupon_ic_use:
                // Status 1 is what CouponsReceiveObserver writes when the server reports 0, so a
                // use tap on any other status does nothing.
                if (couponInfoBean.getStatus() == 1) {
                    RxHelper.navigate("/view/myCouponList");
                }
                break;
        }
    }
}
