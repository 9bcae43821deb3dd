/*
 * Reacts to a delivery-time update result sent to the dialog. The loading is hidden for every
 * result, and only a non-null bean whose isRet() is true shows the success toast and closes the
 * dialog.
 */
package app.order.customize.model;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdatePdTimeBean;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.ConfirmDeliveryTimeDialog;

/**
 * A changed delivery time closes the dialog.
 */
public class UpdatePdTimeObserver implements Observer<UpdatePdTimeBean> {

    public final ConfirmDeliveryTimeDialog dialog;

    public UpdatePdTimeObserver(ConfirmDeliveryTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(UpdatePdTimeBean bean) {
        dialog.hideCommonLoading();
        // A null bean or a false isRet() leaves the dialog open, so the user can pick again.
        if (bean != null && bean.isRet()) {
            dialog.showCommonToast("修改成功");
            dialog.dismiss();
        }
    }
}
