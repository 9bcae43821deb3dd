package app.goods.list.filter;

import com.telrozo.hanwei.business.goods.goodslist.coupon.GoodsListCouponCountDownDialog;
import com.telrozo.hanwei.business.goods.goodslist.ui.GoodsListActivity;

public class CouponCountdownDismissListener implements GoodsListCouponCountDownDialog.CountDownListener {

    public final GoodsListActivity activity;

    public CouponCountdownDismissListener(GoodsListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss() {
        // -1 is Activity.RESULT_OK. Dismissing the dialog closes the list screen with that result.
        activity.setResult(-1);
        activity.finish();
    }
}
