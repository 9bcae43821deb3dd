/*
 * Applies a coupon-receive result to the open receive dialog. The loading indicator is hidden on
 * every result. Only when the dialog has an adapter and the result has at least one receive entry
 * does each coupon row take the status of the entry at the same index. The list is then redrawn,
 * and the confirm button and a toast are set by the result type.
 */
package app.pay.complete.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsReceiveBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayResultCouponsReceiveDialogFragment;

import java.util.List;

public class CouponsReceiveObserver implements Observer {

    public final PayResultCouponsReceiveDialogFragment fragment;

    public CouponsReceiveObserver(PayResultCouponsReceiveDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {

        PayCouponsReceiveBean bean = (PayCouponsReceiveBean) o;

        this.fragment.hideCommonLoading();

        if (this.fragment.adapter != null && bean.getReceiveInfo() != null && bean.getReceiveInfo().size() > 0) {
            List<PayCouponsBean.CouponInfoBean> couponInfoBeans = this.fragment.adapter.getData();
            List<PayCouponsReceiveBean.ReceiveInfoBean> receiveInfoBeans = bean.getReceiveInfo();
            if (couponInfoBeans != null && couponInfoBeans.size() > 0) {
                for (int i = 0; i < couponInfoBeans.size(); i++) {
                    PayCouponsBean.CouponInfoBean couponInfoBean = couponInfoBeans.get(i);
                    // Entries are paired by index, and coupons past the end of the receive list
                    // keep their status; e.g. receive statuses [0, 2] on three coupons give 1, 2
                    // and leave the third unchanged.
                    if (receiveInfoBeans.size() > i) {
                        // A received status of 0 is stored as 1, the status that makes the row's
                        // use button open the coupon list.
                        if (receiveInfoBeans.get(i).getStatus() == 0) {
                            couponInfoBean.setStatus(1);
                        } else {
                            couponInfoBean.setStatus(receiveInfoBeans.get(i).getStatus());
                        }
                    }
                }
                this.fragment.adapter.notifyDataSetChanged();
            }

            String msg;
            // Types 1 and 3 both point the button at the coupon list, and type 3 adds the received
            // count to the message; any other type shows the none-received message and gives the
            // button a click that does nothing.
            if (bean.getType() == 1) {
                msg = this.fragment.getString(R.string.transfer_coupon_to_my_coupon_list);
                this.fragment.confirmButton.setOnClickListener(new MyCouponListOpenListener(this));
                this.fragment.confirmButton.setText(R.string.transfer_to_my_coupon_list);
            } else if (bean.getType() == 3) {
                msg = this.fragment.getString(R.string.receive_success_some, bean.getNum());
                this.fragment.confirmButton.setOnClickListener(new MyCouponListOpenAltListener(this));
                this.fragment.confirmButton.setText(R.string.transfer_to_my_coupon_list);
            } else {
                msg = this.fragment.getString(R.string.receive_success_none);
                this.fragment.confirmButton.setText(R.string.receive_success_none_to_know);
                this.fragment.confirmButton.setOnClickListener(new NoOpClickListener(this));
            }
            this.fragment.showCommonToast(msg);
        }

    }
}
