/*
 * Binds Address records into list rows and switches every row between an editing mode and a normal
 * mode. setRedact changes the mode and redraws the whole list. Clicks on the modify, delete and
 * row areas are registered as child clicks on the base adapter.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.Address;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    private boolean isRedact;

    public AddressListAdapter(int layoutResId, @Nullable List<Address> data, boolean isRedact) {
        super(layoutResId, data);
        this.isRedact = isRedact;
    }

    public void setRedact(boolean redact) {
        isRedact = redact;
        // Every row must be rebound for the new mode to show, so the whole data set is marked
        // changed.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        helper.setText(R.id.tv_addressee, item.getConsignee())
                .setText(R.id.tv_address, item.getDetails())
                .setText(R.id.tv_phone, item.getPhone());
        helper.getView(R.id.tv_default).setVisibility(item.isIsDefault() ? View.VISIBLE : View.GONE);
        // rl_redact and view_redact follow the same rule: both are shown when isRedact is false
        // and both are hidden when it is true.
        helper.getView(R.id.rl_redact).setVisibility(isRedact ? View.GONE : View.VISIBLE);
        helper.getView(R.id.view_redact).setVisibility(!isRedact ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.ll_modify_address)
                .addOnClickListener(R.id.ll_delete_address)
                .addOnClickListener(R.id.rl_item);
    }
}
