/*
 * Dialog callback that keeps a WeldeLixDelegate and the MyWeldeLixDetailBean to hand it. Both are
 * final and set once in the constructor.
 */
package com.telrozo.hanwei.business.pay.paycomplete.ui;

import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import app.pay.complete.ui.WeldeLixDelegate;

/**
 * Confirm dialog listener that holds the delegate and the spell-group bean it needs.
 */
public class NewGroupTipDialogListener extends ConfirmDialogListener {
    public final WeldeLixDelegate val$delegate;
    public final MyWeldeLixDetailBean val$weldeLixBean;

    public NewGroupTipDialogListener(WeldeLixDelegate weldeLixDelegate, MyWeldeLixDetailBean myWeldeLixDetailBean) {
        this.val$delegate = weldeLixDelegate;
        this.val$weldeLixBean = myWeldeLixDetailBean;
    }

    /**
     * Confirm takes no action here.
     */
    @Override
    public void onConfirm() {
    }

    /**
     * Cancel, not confirm, is the path that opens the goods detail.
     */
    @Override
    public void onCancel() {
        // Passes the bean captured at construction, so the detail opened is the one the dialog was
        // built for.
        this.val$delegate.openGoodsDetail(this.val$weldeLixBean);
    }
}
