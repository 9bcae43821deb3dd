/*
 * When the tax number field loses focus, its trimmed text goes to IdCardUtils.isInvalidTaxNumber,
 * and a warning string is shown if the check rejects it.
 */
package app.order.invoice.listener;

import android.view.View;

import com.telrozo.hanwei.R;

import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceActivity;

import common.util.IdCardUtils;

public class TaxNumberFocusListener implements View.OnFocusChangeListener {

    public final OrderInvoiceActivity activity;

    public TaxNumberFocusListener(OrderInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Because of the trim, a value padded with spaces is judged by its inner characters
            // only.
            final String taxNumberInput = activity.taxNumberInput.getText().toString().trim();
            if (IdCardUtils.isInvalidTaxNumber(taxNumberInput)) {
                activity.showMessage(activity.getResources().getString(R.string.order_invoice_please_enter_right_tax_number));
            }
        }
    }
}
