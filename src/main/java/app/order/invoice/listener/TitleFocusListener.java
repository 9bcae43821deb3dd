/*
 * Checks the invoice title on focus loss with IdCardUtils.isInvalidTitle and shows a warning,
 * unless the activity's hasWarned flag is set.
 */
package app.order.invoice.listener;

import android.view.View;

import com.telrozo.hanwei.R;

import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceActivity;

import common.util.IdCardUtils;

public class TitleFocusListener implements View.OnFocusChangeListener {
    public final OrderInvoiceActivity activity;

    public TitleFocusListener(OrderInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Unlike the phone and tax fields, the title is not trimmed before the check.
            final String titleInput = activity.titleInput.getText().toString();
            if (IdCardUtils.isInvalidTitle(titleInput)) {
                if (!activity.hasWarned) {
                    activity.showMessage(activity.getResources().getString(R.string.order_invoice_please_enter_right_invoice_title));
                }
            }
        }
    }
}
