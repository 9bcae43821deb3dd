/*
 * Validates the trimmed phone number on focus loss and shows a warning only when the number is
 * invalid and the activity's hasWarned flag is false.
 */
package app.order.invoice.listener;

import android.view.View;

import com.telrozo.hanwei.R;

import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceActivity;

import common.util.IdCardUtils;

public class PhoneFocusListener implements View.OnFocusChangeListener {

    public final OrderInvoiceActivity activity;

    public PhoneFocusListener(OrderInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            final String phoneInput = activity.phoneInput.getText().toString().trim();
            if (!IdCardUtils.isValidPhone(phoneInput)) {
                // hasWarned is only read here, so whatever sets it decides whether this message
                // can appear.
                if (!activity.hasWarned) {
                    activity.showMessage(activity.getResources().getString(R.string.order_invoice_please_enter_right_phone_number));
                }
            }
        }
    }
}
