package com.aldetec.hanwei.common.widgets.confirmdialog;

import java.io.Serializable;

/**
 * Callback for the dialog buttons. It is Serializable so it can be stored in a Bundle.
 */
public abstract class ConfirmDialogListener implements Serializable {
    public abstract void onCancel();
    public abstract void onConfirm();
}
