/*
 * Closes the new-user suit dialog when its close view is clicked, ignoring which view was clicked.
 */
package app.customize.listener;

import android.view.View;

import com.telrozo.hanwei.business.customize.ui.NewUserSuitDialogFragment;

public class NewUserSuitCloseClickListener implements View.OnClickListener {
    public final NewUserSuitDialogFragment fragment;

    public NewUserSuitCloseClickListener(NewUserSuitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
