/*
 * Lists user profiles for choosing, with each profile's customer number shown as the name. The
 * iv_user image is put in its selected state from the profile's check flag, so the drawable for
 * that state marks chosen users. A change to the flag appears only when the row is bound again.
 */
package com.telrozo.hanwei.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.BaseProfilesBean;

import java.util.List;

public class SelectedUserAdapter extends BaseQuickAdapter<BaseProfilesBean.Profiles, BaseViewHolder> {

    public SelectedUserAdapter(int layoutResId, @Nullable List<BaseProfilesBean.Profiles> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseProfilesBean.Profiles item) {
        ImageView imageView = helper.getView(R.id.iv_user);
        imageView.setSelected(item.isCheck());
        helper.setText(R.id.tv_user_name, item.getCustomerNumber());
    }
}
