/*
 * Adapter for the control panel icons: the layout resource and list come from the constructor, and
 * each bind calls the onItemsBound hook, which does nothing here.
 */
package com.telrozo.hanwei.business.home.ui;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.List;

public class HomeControlPanelAdapter extends BaseQuickAdapter<HomeIconBean.ListBean, BaseViewHolder> {

    public HomeControlPanelAdapter(int layoutResId, List<HomeIconBean.ListBean> data) {
        super(layoutResId, data);
        new Handler();
    }

    @Override
    public void convert(BaseViewHolder helper, final HomeIconBean.ListBean item) {
        onItemsBound();
    }


    /**
     * Subclasses can override this to act on each item bind.
     */
    public void onItemsBound() {

    }

}
