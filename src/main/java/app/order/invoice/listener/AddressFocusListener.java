/*
 * Checks the business address field when it loses focus and shows a message if IdCardUtils rejects
 * it.
 */
package app.order.invoice.listener;

import android.view.View;

import com.telrozo.hanwei.R;

import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceActivity;

import common.util.IdCardUtils;

public class AddressFocusListener implements View.OnFocusChangeListener {

    public final OrderInvoiceActivity activity;

    public AddressFocusListener(OrderInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // The text is checked untrimmed, unlike the phone and tax-number fields, so
            // surrounding spaces reach isInvalidAddress.
            final String addressInput = activity.addressInput.getText().toString();
            if (IdCardUtils.isInvalidAddress(addressInput)){
                activity.showMessage(activity.getResources().getString(R.string.order_invoice_please_enter_right_business_address));
            }
        }
    }
}
