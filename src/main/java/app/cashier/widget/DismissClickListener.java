/*
 * Click handler that first dismisses the builder's dialog. It then forwards the click to the
 * wrapped listener, if one was given.
 */
package app.cashier.widget;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final CashierAlertDialog.Builder builder;
    public final View.OnClickListener listener;

    public DismissClickListener(CashierAlertDialog.Builder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes even when no listener was given, so a null listener makes a plain
        // close button.
        builder.dialog.dismiss();
        View.OnClickListener listener = this.listener;
        if (listener == null) {
            return;
        }
        // The listener receives the builder's content view, not the view that was clicked.
        listener.onClick(builder.contentView);
    }
}
