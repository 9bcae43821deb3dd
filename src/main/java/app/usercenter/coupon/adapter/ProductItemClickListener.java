/*
 * Forwards a thumbnail tap to the product adapter's callback, read at click time, so a callback
 * set after binding still receives it; with none set, the tap is ignored.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

public class ProductItemClickListener implements View.OnClickListener {

    public final CouponProductAdapter adapter;

    public ProductItemClickListener(CouponProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onClick();
        }
    }
}
