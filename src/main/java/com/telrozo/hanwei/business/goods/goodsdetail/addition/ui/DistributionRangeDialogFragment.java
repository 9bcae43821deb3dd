/*
 * Shows a bottom sheet listing the user's addresses, which come from fragment arguments, and marks
 * the one the host activity reports as current. The adapter is built around the same addressList
 * that onViewCreated refills, and a footer row closes the sheet and asks for the address wheel
 * picker through the event center. Item taps go to DistributionRangeItemClickListener, which
 * receives this fragment.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.event.ClickWheelPickerEventBean;
import com.telrozo.hanwei.business.goods.goodsdetail.event.GoodsDetailEventCenter;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;

import app.util.ServiceFactory;
import app.goods.listener.DistributionRangeItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 配送范围
 */
public class DistributionRangeDialogFragment extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public DistributionRangeListAdapter adapter;
    /**
     * The adapter is built around this same list, so onViewCreated refills it in place rather than
     * replacing it.
     */
    public List<MyAddressBean.AddressListBean> addressList = new ArrayList<>();
    /**
     * -1 means no address is marked; negative values are never passed to the adapter.
     */
    public int selectedPosition = -1;
    public GoodsDetailEventCenter eventCenter;
    public MyAddressBean.AddressListBean selectedAddress;

    public void setEventCenter(GoodsDetailEventCenter eventCenter) {
        this.eventCenter = eventCenter;
    }

    @Override
    public int dialogFragmentHeight() {
        // A fixed 350 dp height, converted to pixels for the current screen density.
        return ServiceFactory.dp2px(getActivity(), 350f);
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_distribution_range;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void exInitFragmentDialog(View dialogView) {
        recyclerView = dialogView.findViewById(R.id.rv_distribution_range);
        dialogView.findViewById(R.id.tv_close).setOnClickListener(view -> dismiss());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DistributionRangeListAdapter(R.layout.item_distribution_range_list,addressList);
        recyclerView.setAdapter(adapter);
        // The footer is inflated without a parent and added to the adapter, so it appears after
        // every address row.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_distribution_range_footer,null);
        adapter.addFooterView(footerView);
        // The sheet is dismissed before the event is dispatched, so the picker opened by the
        // listener does not appear under this dialog; eventCenter must be set beforehand or the
        // click fails.
        footerView.setOnClickListener(v -> {
                    dismiss();
                    eventCenter.dispatchEvent("click_open_address_wheel_picker", new ClickWheelPickerEventBean());
                }
        );
        // The host must be a GoodsDetailActivity; any other activity makes this cast throw.
        selectedPosition = ((GoodsDetailActivity)getActivity()).getGroupNum();
        if(selectedPosition >= 0){
            adapter.setSelectedPosition(selectedPosition);
        }

        adapter.setOnItemChildClickListener(new DistributionRangeItemClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Addresses are read from the "address_list_bean_list" parcelable list; with no arguments
        // the list stays empty.
        if(getArguments() != null){
            addressList.clear();
            addressList.addAll(getArguments().getParcelableArrayList("address_list_bean_list"));
        }
    }
}
