/*
 * Android screen, routed by ARouter at /view/myAddress, that lists the user's addresses in a
 * RecyclerView and switches to an empty view when there are none. initContent binds the views,
 * builds the adapter around the shared addresses list and observes viewModel.addressList, and only
 * then starts the load. A successful load reaches the screen through that LiveData observer, which
 * replaces the list contents in place. A failed load runs the error lambda, which shows the
 * message and the empty view. onActivityResult repeats the same load whenever a child screen
 * returns RESULT_OK.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model.MyAddressBean;
import myaddress.viewmodel.MyAddressViewModel;
import myaddress.ui.AddAddressClickListener;
import myaddress.ui.MyAddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@Route(path = "/view/myAddress")
public class MyAddressActivity extends BaseActivity {

    public MyAddressViewModel viewModel;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * The adapter keeps this exact instance, so the list must be changed in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old rows.
     */
    public ArrayList<MyAddressBean.AddressListBean> addresses = new ArrayList<>();
    public MyAddressAdapter adapter;

    public ImageView iconView;
    public TextView titleView;

    public TextView editView;
    public View emptyView;
    /**
     * Set by the observer to true for a null or empty result and false otherwise. A failed load
     * does not change it.
     */
    public boolean isEmpty;

    /**
     * Filled by ARouter from the from_order_confirm extra. The adapter receives whatever value it
     * holds when initContent runs, and later changes are not passed on.
     */
    @Autowired(name = "from_order_confirm")
    public boolean fromOrderConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }
    @Override
    public int getTitleResId() {
        return R.string.title_module_myaddress;
    }

    @Override
    public void initContent() {
        refreshLayout = findViewById(R.id.activity_my_address_refresh);
        recyclerView = findViewById(R.id.activity_my_address_recyler);
        emptyView = findViewById(R.id.include_empty);
        iconView = findViewById(R.id.log_ui_back_iv);
        iconView.setImageResource(R.mipmap.new_icon_return);
        titleView = findViewById(R.id.log_ui_title_tv);
        titleView.setText(getResources().getString(R.string.address_add_first_address));
        editView = findViewById(R.id.log_ui_btn_tv);
        // The title-bar button opens the add-address flow through AddAddressClickListener, which
        // is given this activity.
        editView.setOnClickListener(new AddAddressClickListener(this));
        adapter = new MyAddressAdapter(this, addresses, fromOrderConfirm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Both refresh and load-more are turned off, so the refresh layout works only as a
        // container whose visibility is switched against emptyView.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Scoped to this activity, so the same ViewModel and its LiveData survive configuration
        // changes while the activity lives.
        viewModel = ViewModelProviders.of(this).get(MyAddressViewModel.class);
        // Registered before loadAddressList is first called, so the first result is handled by
        // this callback. The observer is bound to this activity's lifecycle, and LiveData calls it
        // only while the activity is started.
        viewModel.addressList.observe(this, beanList -> {
            hideCommonLoading();
            // A null or empty list shows the empty view. In that branch addresses is not cleared,
            // so rows from an earlier load stay in the adapter but are hidden.
            if (beanList != null && beanList.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                addresses.clear();
                addresses.addAll(beanList);
                adapter.notifyDataSetChanged();
                isEmpty = false;
            } else {
                isEmpty = true;
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });

        showCommonLoading();
        // The lambda handles failure only, receiving a code, an error type and message text. It
        // shows the message and the empty view and leaves addresses and isEmpty unchanged.
        viewModel.loadAddressList((code, errorType, messageText) -> {
            hideCommonLoading();
            showMessage(messageText);
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any child activity that finishes with RESULT_OK triggers
        // a full reload with a loading indicator.
        if (resultCode == RESULT_OK) {
            showCommonLoading();
            viewModel.loadAddressList((code, errorType, messageText) -> {
                hideCommonLoading();
                    showMessage(messageText);
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
            });
        }
    }
}
