/*
 * Click handler that only dismisses the given confirmation dialog without calling its confirm
 * listener, which suits a cancel button.
 */
package app.dialog;

import android.view.View;

import com.telrozo.hanwei.widget.dialog.ContentConfirmDialogFragment;

public class ConfirmDismissListener implements View.OnClickListener {
    public final ContentConfirmDialogFragment dialog;

    public ConfirmDismissListener(ContentConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
