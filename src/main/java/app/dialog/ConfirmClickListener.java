/*
 * Handles the confirm button of a confirmation dialog. The dialog is dismissed first, and then its
 * listener's onConfirm runs if a listener is set.
 */
package app.dialog;

import android.view.View;

import com.telrozo.hanwei.widget.dialog.ContentConfirmDialogFragment;

public class ConfirmClickListener implements View.OnClickListener {
    public final ContentConfirmDialogFragment dialog;

    public ConfirmClickListener(ContentConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }
}
