/*
 * Forwards a tap on the "more" cell to the same product adapter callback that thumbnails use. Does
 * nothing while no callback is set.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

public class ProductMoreClickListener implements View.OnClickListener {

    public final CouponProductAdapter adapter;

    public ProductMoreClickListener(CouponProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onClick();
        }
    }
}
