/*
 * Click handler that dismisses the builder's dialog on any click. It then passes the builder's
 * content view to the wrapped listener.
 */
package app.cashier.widget;

import android.view.View;

public class DismissClickWrapper implements View.OnClickListener {
    public final CashierAlertDialog.Builder builder;
    public final View.OnClickListener listener;

    public DismissClickWrapper(CashierAlertDialog.Builder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first and does not depend on the listener, so a null listener still
        // closes the dialog.
        builder.dialog.dismiss();
        View.OnClickListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // The content view is passed in place of the clicked view, so the listener can read fields
        // from the whole dialog.
        listener.onClick(builder.contentView);
    }
}
