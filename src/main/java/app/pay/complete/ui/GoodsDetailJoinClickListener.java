/*
 * Attached to the primary button in status 2 or 3 when both creating and cutting in are allowed.
 * Like GoodsDetailClickListener, it calls openGoodsDetail with the bean captured at bind time.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

/**
 * 跳转商品详情
 */

public class GoodsDetailJoinClickListener implements View.OnClickListener {
    public final WeldeLixDelegate delegate;
    public final MyWeldeLixDetailBean bean;

    public GoodsDetailJoinClickListener(WeldeLixDelegate payResultWeldeLixDelegate, MyWeldeLixDetailBean bean) {
        this.delegate = payResultWeldeLixDelegate;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        delegate.openGoodsDetail(bean);
    }
}
