/*
 * Shows the user's saved delivery addresses and lets them pick one, open one for editing, delete
 * one, or start adding a new one. initData fetches the list into addressList. initRv builds the
 * adapter over that same list, so later refreshes and deletions change the list in place and only
 * notify the adapter. Each request ends by switching between the list and an empty-state view,
 * depending on whether addressList is empty. Incoming AddressListRefreshEvents trigger a re-fetch
 * by cloning the first call, so nothing refreshes until initData's load has succeeded. The
 * "isRedact" intent extra controls the manage toggle and is handed to the adapter.
 */
package com.telrozo.hanwei.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.IntentManager;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.AddressListAdapter;
import com.telrozo.hanwei.bean.Address;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.event.AddressListRefreshEvent;
import com.telrozo.hanwei.http.AddressApi;
import com.telrozo.hanwei.http.interceptor.MyCallBack;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 收货地址
 */
public class ReceiveAddressActivity extends BaseActivity {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_redact)
    TextView tvRedact;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Backing list shared with the adapter. It is cleared and refilled rather than replaced, so
     * the adapter always reads the current contents.
     */
    private List<Address> addressList = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    /**
     * Edit-mode flag. It is seeded from the "isRedact" intent extra, passed to the adapter when it
     * is built, and flipped by the tv_redact button.
     */
    private boolean isRedact;

    private AddressApi mAddressApi = RetrofitUtil.createApi(AddressApi.class);
    /**
     * Kept so refreshList can clone it, because a Retrofit Call can be executed only once and the
     * clone repeats the same request.
     */
    private Call<BaseCallModel<List<Address>>> addressListCall;

    @Override
    protected int getChileLayout() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void initData() {
        // The loading dialog opened here is closed in this request's onFinish.
        showLoadingDialog();
        isRedact = getIntent().getBooleanExtra("isRedact", false);
        // The manage toggle is hidden unless the caller passed isRedact = true; a missing extra
        // defaults to false and hides it.
        tvRedact.setVisibility(!isRedact ? View.GONE : View.VISIBLE);
        addressListCall = mAddressApi.getAddressList();
        addressListCall.enqueue(new MyCallBack<BaseCallModel<List<Address>>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<List<Address>>> response) {
                addressList.clear();
                addressList.addAll(response.body().getData());
                // The adapter is created only after data arrives, so addressListAdapter stays null
                // until the first successful load; onClick and refreshList check for that.
                initRv();
            }

            @Override
            public void onFail(String errorEvent) {
                showToast(errorEvent);
            }

            @Override
            public void onFinish() {
                closeLoadingDialog();
                // With zero addresses, the list is hidden and the placeholder text and image are
                // shown. This also happens after a failed first load, since addressList is still
                // empty then.
                if (addressList.size() == 0) {
                    rvAddress.setVisibility(View.GONE);
                    tvEmpty.setText("您还没有收货地址呢！");
                    ImageUtil.loadRes(ReceiveAddressActivity.this, R.drawable.address_empty, ivEmpty);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvAddress.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Only called from the first load's success. It wires the adapter to addressList with the
     * current isRedact, uses a vertical layout, and adds one divider decoration.
     */
    private void initRv() {
        addressListAdapter = new AddressListAdapter(R.layout.item_address, addressList, isRedact);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        DividerLinearItemDecoration decoration = new DividerLinearItemDecoration(this, R.drawable.view_divider_line, 1);
        rvAddress.setAdapter(addressListAdapter);
        rvAddress.addItemDecoration(decoration);
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes adapter.getData(), which is addressList, so the cast yields
                // the tapped Address.
                switch (view.getId()) {
                    case R.id.rl_item://选择收货地址
                        // Selecting a row hands the chosen Address to event-bus subscribers and
                        // closes this screen.
                        AddressListRefreshEvent event = new AddressListRefreshEvent();
                        event.setAddress((Address) adapter.getData().get(position));
                        EventBus.getDefault().post(event);
                        finish();
                        break;
                    case R.id.ll_modify_address://修改收货地址
                        IntentManager.toAddressDetailActivity(ReceiveAddressActivity.this, (Address) adapter.getData().get(position));
                        break;
                    case R.id.ll_delete_address://删除收货地址
                        showDeleteDialog((Address) adapter.getData().get(position));
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation; only the positive button calls deleteAddress, and the negative button
     * just dismisses the dialog.
     */
    private void showDeleteDialog(final Address address) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除该收货地址");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAddress(address);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Deletes by id. When the data flag is true, the same Address object is removed from
     * addressList (remove matches it through Address.equals) and the adapter is redrawn. When it
     * is false, the server's getMoreInfo text is shown and the list is left as it was.
     */
    private void deleteAddress(final Address address) {
        Call<BaseCallModel<Boolean>> deleteCall = mAddressApi.deleteAddress(address.getId());
        deleteCall.enqueue(new MyCallBack<BaseCallModel<Boolean>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<Boolean>> response) {
                if (response.body().getData()) {
                    addressList.remove(address);
                    addressListAdapter.notifyDataSetChanged();
                    showToast("删除成功");
                } else {
                    showToast(response.body().getMoreInfo());
                }
            }

            @Override
            public void onFail(String errorEvent) {
                showToast(errorEvent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Deleting the last address switches to the empty state, with the same text and
                // image as the first load.
                if (addressList.size() == 0) {
                    rvAddress.setVisibility(View.GONE);
                    tvEmpty.setText("您还没有收货地址呢！");
                    viewEmpty.setVisibility(View.VISIBLE);
                    ImageUtil.loadRes(ReceiveAddressActivity.this, R.drawable.address_empty, ivEmpty);
                } else {
                    rvAddress.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void initView() {
        title.setText(getString(R.string.address_manage));

    }

    @OnClick({R.id.iv_back, R.id.tv_add_new_address, R.id.tv_redact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_new_address:
                IntentManager.toAddressDetailActivity(this, null);
                break;
            case R.id.tv_redact:
                // The label is chosen from the old value. Starting from isRedact = true, the label
                // becomes "完成" while the adapter and the flag switch to false.
                tvRedact.setText(isRedact ? "完成" : "管理");
                // Before the first successful load there is no adapter, so only the flag flips;
                // initRv later passes the flipped value in.
                if (addressListAdapter != null) {
                    addressListAdapter.setRedact(!isRedact);
                }
                isRedact = !isRedact;
                break;
        }
    }


    /**
     * 刷新收货地址列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AddressListRefreshEvent event) {
        // Events arriving before the adapter exists are ignored, which also guarantees
        // addressListCall has been created.
        if (addressListAdapter == null) {
            return;
        }
        refreshList();
    }

    /**
     * Re-fetches the list through a clone of the original call, refills addressList in place, and
     * notifies the existing adapter instead of rebuilding it.
     */
    private void refreshList() {
        addressListCall.clone().enqueue(new MyCallBack<BaseCallModel<List<Address>>>(this) {
            @Override
            public void onSuccess(Response<BaseCallModel<List<Address>>> response) {
                addressList.clear();
                addressList.addAll(response.body().getData());
                addressListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorEvent) {
                showToast(errorEvent);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The same empty-state switch as the first load, but with a different message and
                // without loading the image.
                if (addressList.size() == 0) {
                    rvAddress.setVisibility(View.GONE);
                    tvEmpty.setText("还没有添加过收货地址呢");
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvAddress.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }
            }
        });
    }
}
