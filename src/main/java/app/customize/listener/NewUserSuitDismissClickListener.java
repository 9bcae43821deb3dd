/*
 * Closes the new-user suit dialog from its dismiss view, ignoring which view was clicked.
 */
package app.customize.listener;

import android.view.View;

import com.telrozo.hanwei.business.customize.ui.NewUserSuitDialogFragment;

public class NewUserSuitDismissClickListener implements View.OnClickListener {
    public final NewUserSuitDialogFragment fragment;

    public NewUserSuitDismissClickListener(NewUserSuitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
