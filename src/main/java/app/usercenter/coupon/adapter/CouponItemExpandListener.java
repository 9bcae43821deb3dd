/*
 * Toggles a coupon row between collapsed and expanded, switching the arrow text and toggle
 * backgrounds and recording the state in the bean's expand flag. Expanding shows the detail area
 * and fills a horizontal product list from the bean's products. If those products were never
 * loaded, it asks the owning fragment to load them instead and leaves the product area hidden.
 */
package app.usercenter.coupon.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponListBean;
import com.telrozo.hanwei.business.usercenter.coupon.ui.MyCouponListFragment;

public class CouponItemExpandListener implements View.OnClickListener {
    public final CouponListAdapter adapter;
    public final CouponListAdapter.CouponViewHolder holder;
    public final CouponListBean.CouponBean bean;
    public final int position;

    public CouponItemExpandListener(CouponListAdapter adapter, CouponListAdapter.CouponViewHolder holder,
                                    CouponListBean.CouponBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The detail layout's current visibility decides which way the toggle goes, not the bean's
        // expand flag.
        if (this.holder.detailLayout.getVisibility() == View.VISIBLE) {
            // 需要隐藏
            this.holder.detailLayout.setVisibility(View.GONE);
            this.holder.arrowIcon.setText(adapter.activity.getResources().getString(R.string.usercenter_coupon_arrow_left));
            this.holder.toggleLeft.setBackgroundResource(R.drawable.coupon_toggle_left);
            this.holder.toggleRight.setBackgroundResource(R.drawable.coupon_toggle_right);
            this.bean.setExpand(false);
        } else {
            // 展示信息
            this.holder.detailLayout.setVisibility(View.VISIBLE);
            // The product area is hidden first and shown again below only when products are
            // already present.
            this.holder.productContainer.setVisibility(View.GONE);
            this.holder.arrowIcon.setText(adapter.activity.getResources().getString(R.string.usercenter_coupon_arrow_down));
            this.holder.toggleLeft.setBackgroundResource(R.drawable.coupon_toggle_left_active);
            this.holder.toggleRight.setBackgroundResource(R.drawable.coupon_toggle_right_active);
            this.bean.setExpand(true);
            // 判断列表是否为空需要请求
            if (this.bean.getList() == null && this.adapter.callback != null) {
                long couponId = this.bean.getCouponId();
                MyCouponListFragment fragment = ((MyCouponListCallback) this.adapter.callback).fragment;
                fragment.currentPosition = this.position;
                fragment.loadProducts(couponId);
                return;
            }
            // An empty but non-null list counts as loaded, so no request is made and the product
            // area stays hidden.
            if (this.bean.getList() != null && this.bean.getList().size() > 0) {
                this.holder.productContainer.setVisibility(View.VISIBLE);
                CouponProductAdapter productAdapter = new CouponProductAdapter(adapter.activity, this.bean.getList());
                // Each expansion replaces the adapter's shared layoutManager field with a new
                // manager for this row.
                adapter.layoutManager = new LinearLayoutManager(adapter.activity);
                adapter.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.holder.productList.setLayoutManager(adapter.layoutManager);
                this.holder.productList.setAdapter(productAdapter);
                productAdapter.callback = new CouponProductAdapter.CouponProductClickCallback() {
                    @Override
                    public void onClick() {
                        // This uses the same status rule as CouponActionListener: 2 while
                        // beginTime is after now, otherwise 3.
                        int status = 3;
                        if (bean.getBeginTime() > bean.getNow()) {
                            status = 2;
                        }
                        adapter.navigateToGoodsList(bean.getCouponId(), bean.getMyCouponSeq(), status);
                    }
                };
            }
        }
    }
}
