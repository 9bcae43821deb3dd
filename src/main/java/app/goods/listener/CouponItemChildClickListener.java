/*
 * Handles taps on the two action views inside each row of the coupon list dialog. The
 * coupon-location view either opens the goods list (when my-coupon status is 1) or starts a claim
 * through the fragment's view model. The goods-location view always aims at the goods list. Every
 * navigation path is replaced by a toast when ServiceFactory.isActing reports true.
 */
package app.goods.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.CouponListDialogFragment;
import com.telrozo.hanwei.business.usercenter.customer.model.PinnedHeaderEntity;

import app.util.ServiceFactory;

import com.alibaba.android.arouter.launcher.ARouter;

public class CouponItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final CouponListDialogFragment fragment;

    public CouponItemChildClickListener(CouponListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's adapter data rather than the adapter argument, using the
        // tapped position as the index. Entities without a bean produce no action.
        PinnedHeaderEntity<GoodsDetailCouponListBean.ListBean> entity = fragment.adapter.getData().get(position);
        GoodsDetailCouponListBean.ListBean bean = entity.getData();
        if (bean != null) {
            if (view.getId() == R.id.tv_my_coupon_location) {
                // Status 1 leads to navigation with mode 3. Any other value triggers the claim
                // request in the else branch.
                if (entity.getData().isMyCouponStatus() == 1) {
                    //需要区分是否是代办会员，代办会员不能使用优惠券
                    if (ServiceFactory.isActing(fragment.getActivity())) {
                        fragment.showCommonToast("代办会员不可使用优惠劵");
                    } else {
                        ARouter.getInstance().build("/view/goodsList")
                                .withInt("goodsListMode", 3)
                                .withString("promotions_type", "coupon")
                                .withLong("promotions_id", bean.getCouponId())
                                .withString("my_coupon_seq", bean.getMyCouponSeq())
                                .navigation();
                    }
                } else {
                    // Loading is shown and the tapped entity is stored on the fragment before
                    // receiveCoupon is called with the row position and batch number.
                    fragment.showCommonLoading();
                    fragment.selectedEntity = entity;
                    fragment.viewModel.receiveCoupon(position, entity.getData().getBatchNumber());
                }
            } else if (view.getId() == R.id.tv_goods_location) {
                // Mode defaults to 3. A coupon whose begin time is later than its now value gets
                // mode 2: begin 1000 with now 900 gives 2, while begin 900 with now 1000 keeps 3.
                int mode = 3;
                if (bean.getBeginTime() > bean.getNow()) {
                    mode = 2;
                }
                // This acting check runs after the mode is chosen, so both modes are blocked the
                // same way.
                if (ServiceFactory.isActing(fragment.getActivity())) {
                    fragment.showCommonToast("代办会员不可使用优惠劵");
                } else {
                    ARouter.getInstance().build("/view/goodsList")
                            .withInt("goodsListMode", mode)
                            .withString("promotions_type", "coupon")
                            .withLong("promotions_id", bean.getCouponId())
                            .withString("my_coupon_seq", bean.getMyCouponSeq())
                            .navigation();
                }
            }
        }
    }
}
