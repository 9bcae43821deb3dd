/*
 * Collects an e-mail address for sending an invoice again. The confirm button trims the input and
 * checks it against OrderInvoiceActivity.EMAIL. A bad address shows a toast; a good one is passed
 * to the hosting activity's resendEmail and the dialog closes. Cancel only closes.
 */
package com.telrozo.hanwei.business.order.invoice.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;

/**
 * 发送发票到邮箱: asks for the address, checks it as the apply form does and hands it to
 * OrderViewInvoiceActivity.resendEmail.
 */
public class OrderInvoiceEmailFragment extends BaseDialogFragment {

    /** What the screen that opened this dialog hands it. */
    public interface Listener {
    }

    public Listener listener;
    public EditText emailInput;

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.fragment_order_invoice_email;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        emailInput = view.findViewById(R.id.invoice_email_input);
        view.findViewById(R.id.invoice_email_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.invoice_email_confirm).setOnClickListener(v -> {
            String email = emailInput.getText().toString().trim();
            // matches() tests the whole trimmed text, not just part of it, so spaces around the
            // address are dropped before the check.
            if (!OrderInvoiceActivity.EMAIL.matcher(email).matches()) {
                showCommonToast(getString(R.string.order_invoice_please_enter_right_email_01));
                // Returning without dismiss keeps the dialog open so the address can be corrected.
                return;
            }
            ((OrderViewInvoiceActivity) getActivity()).resendEmail(email);
            // The dialog closes only after a valid address has been passed on. Its activity must
            // be an OrderViewInvoiceActivity, because the line above casts it.
            dismiss();
        });
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }
}
