/*
 * Validates the email field on focus loss with the activity's isValidEmail and shows a warning
 * string when the check fails; gaining focus does nothing.
 */
package app.order.invoice.listener;

import android.view.View;

import com.telrozo.hanwei.R;

import com.telrozo.hanwei.business.order.invoice.ui.OrderInvoiceActivity;

public class EmailFocusListener implements View.OnFocusChangeListener {

    public final OrderInvoiceActivity activity;

    public EmailFocusListener(OrderInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // The text is read fresh on each blur, so the check sees the latest edit.
            final String emailStr  = activity.emailInput.getText().toString();
            if (!activity.isValidEmail(emailStr)){
                activity.showMessage(activity.getResources().getString(R.string.order_invoice_please_enter_right_email_01));
            }
        }
    }
}
