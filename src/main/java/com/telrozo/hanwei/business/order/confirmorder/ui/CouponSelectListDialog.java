/*
 * Shows a bottom-sheet dialog with two tabs, usable and unusable coupons, for the order the caller
 * describes through setters. On view creation it builds both list fragments, observes the view
 * model's match result and sends the match request. The result fills both lists, and the usable
 * list carries per-item selected and best flags. Clicks in the usable tab update selectedSeq and
 * selectedType. Confirm then either rejects a coupon for an acting member or reports the choice,
 * falling back to the selected or best coupon in the list.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.PagerSlidingTabStrip;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponForm;
import com.telrozo.hanwei.business.order.confirmorder.model.MatchCouponNewBean;
import com.telrozo.hanwei.business.order.confirmorder.model.SkuInfoBean;

import app.util.ServiceFactory;

import order.confirm.list.OrderTabPagerAdapter;
import order.confirm.viewmodel.ConfirmOrderViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券可用列表不可用列表弹窗Fragment
 */
public class CouponSelectListDialog extends DialogFragment {

    public CouponSelectListener listener;

    public IconFontTextView closeButton;

    public PagerSlidingTabStrip tabStrip;

    public ViewPager viewPager;

    public SuperButton confirmButton;

    /**
     * Null, empty or "0" all mean no coupon; the confirm handler treats all three the same.
     */
    public String selectedSeq;

    public int selectedType;

    /**
     * Passed to buildUsableCoupons so that the rebuilt list can reflect the coupon already
     * applied.
     */
    public String appliedCoupon;

    public List<SkuInfoBean> skuList;
    public String freight;
    public String totalPrice;

    public CouponListFragment usableFragment;

    public CouponListFragment unusableFragment;

    public ConfirmOrderViewModel viewModel;

    /**
     * Index 0 is treated as the no-coupon entry: clicking it sets selectedSeq to "0".
     */
    public List<MatchCouponNewBean> usableCoupons;

    public List<MatchCouponNewBean> unusableCoupons;

    public CouponSelectListDialog() {
    }

    public void setSkuList(List<SkuInfoBean> skuList) {
        this.skuList = skuList;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setAppliedCoupon(String seq) {
        appliedCoupon = seq;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog takes this view as its content once it is made, so the feature is asked first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_fragment_coupon_select_list,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this dialog, so its LiveData and request belong to this dialog, not to the
        // host activity.
        viewModel = ViewModelProviders.of(this).get(ConfirmOrderViewModel.class);

        closeButton = view.findViewById(R.id.btn_close);
        tabStrip = view.findViewById(R.id.tabstrip);
        viewPager = view.findViewById(R.id.view_pager);
        confirmButton = view.findViewById(R.id.btn_confirm);

        closeButton.setOnClickListener(v -> {
            getDialog().dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            // 代办会员不允许使用优惠券，非代办会员可选择任意优惠券，包括【不使用优惠券】
            if (ServiceFactory.isActing(getActivity())) {
                // An acting member may confirm only with no coupon; otherwise a message is shown
                // and the dialog stays open without calling the listener.
                if ((!TextUtils.isEmpty(selectedSeq) && !"0".equals(selectedSeq))) {
                    ((BaseActivity) getActivity()).showMessage("代办会员不可使用优惠劵");
                } else {
                    getDialog().dismiss();
                }
            } else {
                getDialog().dismiss();
                if (listener != null) {
                    // With nothing clicked, the list decides: the loop stops at the first entry
                    // that is either selected or best. For [A best 0, B best 1, C selected 1], it
                    // stops at B, so C is never reached. If no entry matches, the empty or null
                    // seq is passed on unchanged.
                    if ((TextUtils.isEmpty(selectedSeq) || "0".equals(selectedSeq)) && usableCoupons != null) {
                        for (MatchCouponNewBean m : usableCoupons) {
                            if (m.getSelected() == 1) {
                                // A selected entry without a seq counts as no coupon, and
                                // selectedType keeps its previous value.
                                if (TextUtils.isEmpty(m.getMyCouponSeq()))
                                    selectedSeq = "0";
                                else {
                                    selectedSeq = m.getMyCouponSeq();
                                    selectedType = m.getCouponType();
                                }
                                break;
                            }
                            // 未遇到选中项时取最优优惠券
                            if (m.getIsBest() == 1) {
                                selectedSeq = m.getMyCouponSeq();
                                selectedType = m.getCouponType();
                                break;
                            }
                        }
                    }
                    listener.onCouponSelected(selectedSeq,selectedType);
                }
            }
        });

        List<Fragment> fragmentList = new ArrayList<>();

        // The titles' order matches the order in which the fragments are added: usable first, then
        // unusable.
        String[] titles = {getResources().getString(R.string.can_use), getResources().getString(R.string.cannot_use)};

        //可用
        if (usableFragment == null) {
            usableFragment = CouponListFragment.newInstance(0);
            // Marks only the clicked index as selected and clears all the others, then redraws the
            // list. Position 0 stores "0" as the seq but still takes that entry's coupon type.
            usableFragment.setItemListener(position -> {
                if (usableCoupons != null) {
                    for (int i = 0; i < usableCoupons.size(); i++) {
                        if (position == i) {
                            usableCoupons.get(i).setSelected(1);//选中
                            if (position == 0) {
                                selectedSeq = "0";
                            } else {
                                selectedSeq = usableCoupons.get(i).getMyCouponSeq();
                            }
                            selectedType = usableCoupons.get(i).getCouponType();
                        } else {
                            usableCoupons.get(i).setSelected(0);//取消选中
                        }
                    }
                }
                usableFragment.updateCoupons(usableCoupons);
            });
            fragmentList.add(usableFragment);
        }


        //不可用
        if (unusableFragment == null) {

            unusableFragment = CouponListFragment.newInstance(1);
            fragmentList.add(unusableFragment);
        }

        OrderTabPagerAdapter orderTabPagerAdapter = new OrderTabPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(orderTabPagerAdapter);
        tabStrip.setViewPager(viewPager);


        // Each result replaces both lists, dropping any selection flags set by earlier clicks.
        viewModel.matchCouponLiveData.observe(this, matchCouponResultVO -> {
            usableCoupons = viewModel.buildUsableCoupons(matchCouponResultVO.getCanUse(), appliedCoupon);
            unusableCoupons = viewModel.buildUnusableCoupons(matchCouponResultVO.getCanNotUse());

            usableFragment.updateCoupons(usableCoupons);
            unusableFragment.updateCoupons(unusableCoupons);
        });

        // Built from values given to the setters, so setSkuList, setFreight and setTotalPrice must
        // be called before the dialog is shown.
        MatchCouponForm couponForm = new MatchCouponForm();
        couponForm.setTotalRealPrice(totalPrice);
        couponForm.setSkuInfo(skuList);
        couponForm.setFreight(freight);
        // The callback ignores the error and data and just redraws the current lists; before any
        // result they are null, so both tabs show their empty view.
        viewModel.requestMatchCoupon(couponForm, (error, action, data) -> {
            usableFragment.updateCoupons(usableCoupons);
            unusableFragment.updateCoupons(unusableCoupons);
        });

    }

    public void setListener(CouponSelectListener listener) {
        this.listener = listener;
    }

    public interface CouponSelectListener {
        void onCouponSelected(String seq,int type);
    }

}
