/*
 * Closes the goods list screen when the coupon countdown dialog is dismissed, reporting RESULT_OK
 * to its caller.
 */
package app.goods.list.filter;

import android.app.Activity;

import com.telrozo.hanwei.business.goods.goodslist.coupon.GoodsListCouponCountDownDialog;
import com.telrozo.hanwei.business.goods.goodslist.ui.GoodsListActivity;

public class CouponCountdownDismissListener implements GoodsListCouponCountDownDialog.CountDownListener {

    public final GoodsListActivity activity;

    public CouponCountdownDismissListener(GoodsListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onDismiss() {
        // Dismissing the dialog closes the list screen with RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        // The result must be set before finish for the caller to receive it.
        activity.finish();
    }
}
