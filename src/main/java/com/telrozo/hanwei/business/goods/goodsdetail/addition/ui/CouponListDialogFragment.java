/*
 * Shows a bottom sheet of coupons for one product and lets the user claim them. The caller sets
 * spuId, activityId and activityType first, and exInitFragmentDialog then shows a loading
 * indicator, requests the list through the view model, and observes the result. Each result
 * rebuilds the flat entity list as a header followed by claimable coupons and a header followed by
 * held coupons, then attaches a new CouponListAdapter. A second observer takes claim results,
 * updates selectedEntity's bean, and refreshes the changed row; if both lists are empty or
 * missing, the empty view replaces the list.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.GoodsDetailCouponListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.model.ReqGoodsDetailCouponListForm;
import com.telrozo.hanwei.business.usercenter.customer.model.PinnedHeaderEntity;

import lib.app.main.widget.DividerDecoration;
import app.util.ServiceFactory;
import app.goods.listener.CouponItemChildClickListener;
import app.goods.listener.CouponRequestErrorHandler;
import app.goods.detail.viewmodel.GoodsDetailAdditionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:优惠券列表弹窗
 */
public class CouponListDialogFragment extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public GoodsDetailAdditionViewModel viewModel;
    public CouponListAdapter adapter;
    /**
     * The flat list shared with the adapter: header entities of type 1 are followed by coupons of
     * type 255 or 254, in the order the adapter must show them.
     */
    public List<PinnedHeaderEntity<GoodsDetailCouponListBean.ListBean>> couponList;
    /**
     * The claim observer writes into this entity's bean without a null check, so it must be set
     * before a claim result arrives; nothing in this class assigns it.
     */
    public PinnedHeaderEntity<GoodsDetailCouponListBean.ListBean> selectedEntity;
    /**
     * spuId, activityId and activityType are read only when exInitFragmentDialog builds the
     * request, so they must be set before the dialog's view is created.
     */
    public long spuId;
    public long activityId;
    public String activityType;

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    @Override
    public int dialogFragmentHeight() {
        // Two thirds of the screen height, using integer division, so a 1920 px screen gives 1280
        // px.
        return ServiceFactory.getScreenHeight(getActivity()) * 2 / 3;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_coupon_list;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The list is cleared and dropped on dismiss; if a list result arrives again, a new list
        // is created.
        if(couponList != null){
            couponList.clear();
            couponList = null;
        }
    }

    @Override
    public void exInitFragmentDialog(View dialogView) {
        // The view model is scoped to this fragment, so the coupon list and the claim results
        // belong to this dialog instance.
        viewModel = ViewModelProviders.of(this).get(GoodsDetailAdditionViewModel.class);
        recyclerView = dialogView.findViewById(R.id.rv_coupon_list);
        emptyView = dialogView.findViewById(R.id.layout_empty_view);
        dialogView.findViewById(R.id.iv_title_close).setOnClickListener(view -> dismiss());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The lambda parameter hides the field of the same name, so this.couponList is the entity
        // list and couponList is the server result.
        viewModel.couponList.observe(this, (couponList) -> {
            hideCommonLoading();
            // The list is built when at least one of the two lists exists and is non-empty; null,
            // or two empty lists, takes the empty-view branch.
            if (couponList != null && (couponList.getCanReceiveList() != null && couponList.getCanReceiveList().size() != 0 || couponList.getHasReceiveList() != null && couponList.getHasReceiveList().size() != 0)) {
                if(this.couponList == null){
                    this.couponList = new ArrayList<>();
                }else{
                    this.couponList.clear();
                }
                if(couponList.getCanReceiveList() != null && couponList.getCanReceiveList().size() > 0){
                    // Each non-empty list gets a header entity of type 1 with no data, followed by
                    // one entity per coupon: 255 for claimable and 254 for held, matching the
                    // adapter's view-type constants.
                    this.couponList.add(new PinnedHeaderEntity<>(null,1,"可领取的优惠券"));
                    for (GoodsDetailCouponListBean.ListBean data:couponList.getCanReceiveList()) {
                        this.couponList.add(new PinnedHeaderEntity<>(data,255,""));
                    }
                }
                if(couponList.getHasReceiveList() != null && couponList.getHasReceiveList().size() > 0){
                    this.couponList.add(new PinnedHeaderEntity<>(null,1,"可使用的优惠券"));
                    for (GoodsDetailCouponListBean.ListBean data:couponList.getHasReceiveList()) {
                        this.couponList.add(new PinnedHeaderEntity<>(data,254,""));
                    }
                }

                // A new adapter is built on every list result, so a stale adapter never outlives a
                // reload.
                adapter = new CouponListAdapter(this.couponList);
                recyclerView.addItemDecoration(new DividerDecoration.Builder(1).build());
                recyclerView.setAdapter(adapter);

                //领取优惠券
                if (!viewModel.receiveCouponDetail.hasObservers())
                viewModel.receiveCouponDetail.observe(CouponListDialogFragment.this, (response) -> {
                    hideCommonLoading();
                    // A non-empty coupon sequence counts as a successful claim: status 1 plus the
                    // returned sequence and times are stored on the bean. Otherwise the server
                    // message is shown as a toast and status -1 is stored, which the adapter draws
                    // in the highlighted style with no button.
                    if (!TextUtils.isEmpty(response.getMyCouponSeq())) {
                        selectedEntity.getData().setMyCouponStatus(1);
                        selectedEntity.getData().setMyCouponSeq(response.getMyCouponSeq());
                        selectedEntity.getData().setEndTime(response.getEndTime());
                        selectedEntity.getData().setBeginTime(response.getBeginTime());
                    } else {
                        showCommonToast(response.getMsg());
                        selectedEntity.getData().setMyCouponStatus(-1);
                    }
                    if(adapter != null){
                        // Only the row at the position carried in the response is rebound, so that
                        // position must be the one the user tapped.
                        adapter.notifyItemChanged(response.getPosition());
                    }
                });

                adapter.setOnItemChildClickListener(new CouponItemChildClickListener(this));
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Loading is shown before the request and hidden inside the observers;
        // CouponRequestErrorHandler handles failures.
        showCommonLoading();
        ReqGoodsDetailCouponListForm form = new ReqGoodsDetailCouponListForm();
        form.setSpuId(spuId);
        form.setActivityId(activityId);
        form.setActivityType(activityType);
        viewModel.loadCouponList(form, new CouponRequestErrorHandler(this));
    }


}
