/*
 * Click handler for the pop-up's close icon; it only dismisses the dialog fragment it was built
 * with.
 */
package app.home.adapter;

import android.view.View;

import com.telrozo.hanwei.business.home.ui.HomeAdvertisingDialogFragment;

/**
 * The close icon dismisses the pop-up; the dismiss then shows the next one.
 */
public class AdvertisingCloseListener implements View.OnClickListener {
    public final HomeAdvertisingDialogFragment dialog;

    public AdvertisingCloseListener(HomeAdvertisingDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // No link is opened and no bean data is read here, unlike the image tap handler.
        dialog.dismiss();
    }
}
