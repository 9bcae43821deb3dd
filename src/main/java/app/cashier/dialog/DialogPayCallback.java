/*
 * Sends payment outcomes back to a CashierDialog. Success hides the loader, reports success to
 * payListener and closes the cashier. Failure hides the loader and shows the message, leaving the
 * cashier open for another try.
 */
package app.cashier.dialog;

import app.cashier.pay.PayCallback;
import app.cashier.util.ToastUtils;

public class DialogPayCallback implements PayCallback {
    public final CashierDialog dialog;

    public DialogPayCallback(CashierDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.dismissLoading();
        dialog.notifySuccess();
        dialog.dismiss();
    }

    @Override
    public void onFailure(String msg) {
        dialog.dismissLoading();
        ToastUtils.showToast(dialog.getActivity(), msg);
    }
}
