/*
 * Shows a centered dialog with one message and a confirm view that dismisses it. Callers pass the
 * text and the host activity through the setters before showing it, and the overrides give
 * BaseDialogFragment its layout, gravity and width.
 */
package com.telrozo.hanwei.business.order.customizeorderlist.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

import app.util.ServiceFactory;

/**
 * 弹出提示框
 */
public class InvoicingDialog extends BaseDialogFragment {

    public String message;
    public BaseActivity activity;

    /**
     * Must be called before the width is computed, because dialogFragmentWidth reads activity.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Integer math multiplies first, so a 1080-pixel screen gives 1080*8/10 = 864; computing 8/10
     * first would give 0.
     */
    @Override
    public int dialogFragmentWidth() {
        //窗口宽度
        return ServiceFactory.getScreenWidth(activity) * 8 / 10;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        TextView messageView = view.findViewById(R.id.dialog_message);
        TextView confirmView = view.findViewById(R.id.dialog_confirm);
        messageView.setText(message);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_invoicing;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        //窗口位置
        return Gravity.CENTER;
    }
}
