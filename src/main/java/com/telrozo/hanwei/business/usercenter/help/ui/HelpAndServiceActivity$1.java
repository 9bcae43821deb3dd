package com.telrozo.hanwei.business.usercenter.help.ui;

import android.content.Intent;
import android.net.Uri;

import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogListener;

import common.rx.RxHelper;

public class HelpAndServiceActivity$1 extends ConfirmDialogListener {
    public final HelpAndServiceActivity activity;

    public HelpAndServiceActivity$1(HelpAndServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        Intent intent = new Intent(Intent.ACTION_DIAL,
            Uri.parse(RxHelper.newBuilder("")
                .append(activity.tel)
                .toString()));
        activity.startActivity(intent);
    }
}
