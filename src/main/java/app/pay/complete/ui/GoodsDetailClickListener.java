/*
 * Attached to the secondary button in status 2 or 3 when a new group can be created but cutting in
 * is off. It opens the goods detail page for the bean captured at bind time.
 */
package app.pay.complete.ui;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

/**
 * 可开团时跳转商品详情
 */

public class GoodsDetailClickListener implements View.OnClickListener {
    public final WeldeLixDelegate delegate;
    public final MyWeldeLixDetailBean bean;

    public GoodsDetailClickListener(WeldeLixDelegate payResultWeldeLixDelegate, MyWeldeLixDetailBean bean) {
        this.delegate = payResultWeldeLixDelegate;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        delegate.openGoodsDetail(bean);
    }
}
