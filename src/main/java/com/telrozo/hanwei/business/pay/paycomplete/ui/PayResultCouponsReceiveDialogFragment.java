/*
 * Shows the coupons from a PayCouponsBean in a centred dialog list. setCouponData must run before
 * exInitFragmentDialog, because that method reads coupons at once for the caption and the list
 * rows. The inner root view, the confirm button and each row's child views get listener classes
 * bound to this fragment. Results from payCouponsReceiveData are handled by a
 * CouponsReceiveObserver.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.pay.paycomplete.model.PayCouponsBean;

import app.pay.complete.ui.CouponDialogDismissListener;
import app.pay.complete.ui.CouponItemChildClickListener;
import app.pay.complete.ui.CouponReceiveClickListener;
import app.pay.complete.ui.CouponsReceiveObserver;
import pay.complete.viewmodel.PayCompleteViewModel;

public class PayResultCouponsReceiveDialogFragment extends BaseDialogFragment {


    public View rootView;

    public TextView captionView;

    public TextView confirmButton;

    public RecyclerView couponList;

    public PayCouponsBean coupons;

    public CouponsListAdapter adapter;

    public PayCompleteViewModel viewModel;

    public String orderNo;

    public void setCouponData(PayCouponsBean coupons, String orderNo) {
        this.coupons = coupons;
        this.orderNo = orderNo;
    }

    @Override
    public void exInitFragmentDialog(View rootView) {

        // ViewModelProviders.of(this) scopes this view model to the fragment, separate from the
        // activity's instance, so receive results are observed here.
        viewModel = ViewModelProviders.of(this).get(PayCompleteViewModel.class);

        // This field holds the inner coupon_dialog_root view, not the method parameter. A click on
        // it goes to CouponDialogDismissListener.
        this.rootView = rootView.findViewById(R.id.coupon_dialog_root);
        couponList = rootView.findViewById(R.id.coupons_list);
        captionView = rootView.findViewById(R.id.caption_text);
        confirmButton = rootView.findViewById(R.id.button_confirm);

        // A null or empty caption leaves the layout's own text unchanged.
        if (!TextUtils.isEmpty(coupons.getCaption())) {
            captionView.setText(coupons.getCaption());
        }

        this.rootView.setOnClickListener(new CouponDialogDismissListener(this));
        confirmButton.setOnClickListener(new CouponReceiveClickListener(this));
        adapter = new CouponsListAdapter(R.layout.item_coupon_receive);
        adapter.setOnItemChildClickListener(new CouponItemChildClickListener(this));

        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        couponList.setAdapter(adapter);

        // showCouponDialog opens this dialog only when this coupon list is non-empty.
        adapter.setNewData(coupons.getCouponInfo());

        viewModel.payCouponsReceiveData.observe(this, new CouponsReceiveObserver(this));
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_coupons_receive;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }


}
