/*
 * Handles the two buttons of the call-service confirm dialog for a HelpAndServiceActivity. The
 * cancel callback opens the phone dialer with the activity's tel text, and the confirm callback
 * does nothing.
 */
package com.telrozo.hanwei.business.usercenter.help.ui;

import android.content.Intent;
import android.net.Uri;

import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;

import common.rx.RxHelper;

public class CallServiceDialogListener extends ConfirmDialogListener {
    public final HelpAndServiceActivity activity;

    public CallServiceDialogListener(HelpAndServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // Builds the dial text from activity.tel with RxHelper's builder. ACTION_DIAL opens the
        // dialer filled in, and it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
            Uri.parse(RxHelper.newBuilder("")
                .append(activity.tel)
                .toString()));
        activity.startActivity(intent);
    }
}
