/*
 * Calls the listener with the tapped row's position and then dismisses the dialog it was given.
 */
package app.main.widget;

import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.widget.CommonListDialogFragment;

/**
 * Passes a tapped row of the list dialog to the caller's listener, then closes the dialog.
 */
public class DialogListenerWrapper implements CommonListDialogFragment.ItemAdapter.OnItemClickListener {

    public final DialogFragment dialog;
    public final CommonListDialogFragment.ConfirmDialogListener listener;

    public DialogListenerWrapper(DialogFragment dialog, CommonListDialogFragment.ConfirmDialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            // The listener runs before the dialog closes; without a listener the tap only closes
            // it.
            listener.onConfirm(position);
        }
        dialog.dismiss();
    }
}
