/*
 * Click handler for the pop-up image: it passes the bean's jump URL to the shared URL opener with
 * the source tag "home".
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.ui.HomeAdvertisingDialogFragment;

import app.util.ServiceFactory;

/**
 * A tap on the pop-up image opens its link and closes the pop-up.
 */
public class AdvertisingJumpListener implements View.OnClickListener {
    public final HomeAdvertisingDialogFragment dialog;

    public AdvertisingJumpListener(HomeAdvertisingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The link is opened first, while the dialog is still attached and getActivity refers to
        // its host.
        ServiceFactory.openUrl(dialog.getActivity(), dialog.bean.getJumpUrl(), "home");
        dialog.dismiss();
    }
}
