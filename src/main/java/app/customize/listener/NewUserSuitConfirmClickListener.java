/*
 * Forwards a click on the new-user suit dialog's confirm view to the dialog's action listener, if
 * one is set.
 */
package app.customize.listener;

import android.view.View;

import com.telrozo.hanwei.business.customize.ui.NewUserSuitDialogFragment;

public class NewUserSuitConfirmClickListener implements View.OnClickListener {
    public final NewUserSuitDialogFragment fragment;

    public NewUserSuitConfirmClickListener(NewUserSuitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog is not dismissed here, so closing it after the action is left to the
        // listener.
        if (this.fragment.listener != null) {
            this.fragment.listener.onAction();
        }
    }
}
