/*
 * Binds each new-customer entry to a cell by writing its title and loading its icon through the
 * image request builder, with a placeholder drawable shown until the image arrives.
 */
package com.telrozo.hanwei.business.home.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeNewCustomerBean;

import app.imageloader.config.ImageRequest;

public class HomeNewCustomerAdapter extends BaseQuickAdapter<HomeNewCustomerBean.ListBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder holder, HomeNewCustomerBean.ListBean bean) {
        holder.setText(R.id.item_class_name, bean.getTitle());
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = holder.getView(R.id.item_class_goods_icon);
        builder.url = bean.getIcon();
        builder.placeholder = R.drawable.recycler_placeholder_h;
        builder.build().submit();
    }

    /**
     * Passes 0 as the layout id to the base adapter; because the constructor is protected, only
     * this package or a subclass can create the adapter.
     */
    protected HomeNewCustomerAdapter() {
        super(0);
    }
}
