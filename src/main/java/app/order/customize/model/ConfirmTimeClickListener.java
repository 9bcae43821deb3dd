/*
 * Opens a cascading year, month and day wheel picker from the delivery-time dialog and sends the
 * picked day to the dialog's view model. The picker and its config are built on the first click
 * and cached in dialog.pickerDialog, so later clicks show that same instance again. The callback
 * passed to updatePdTime hides the loading and shows the message it receives.
 */
package app.order.customize.model;

import android.view.View;

import com.aldetec.hanwei.common.widgets.timepickerdialog.LinkageWheelPickerDialog;

import com.telrozo.hanwei.business.order.customizeorderlist.ui.ConfirmDeliveryTimeDialog;

import e.k.a.a.g.wheel.config.PickerConfig;

/**
 * 确定发货时间: picks a day of the dialog's year / month / day tree and sends it as the sub-order's
 * new delivery time (yyyy-MM-dd).
 */
public class ConfirmTimeClickListener implements View.OnClickListener {

    public final ConfirmDeliveryTimeDialog dialog;

    public ConfirmTimeClickListener(ConfirmDeliveryTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.pickerDialog == null) {
            PickerConfig config = new PickerConfig();
            config.cyclic = false;
            config.linkageMode = true;
            config.linkageData = dialog.linkageBeans;
            // values holds one selected index per wheel, and each index is read inside the level
            // picked by the one before it. For example, {1, 0, 3} takes linkageBeans[1], then its
            // child 0, then that child's child 3. The three values are joined with "-" exactly as
            // stored, with no padding added.
            config.typeConfig = values -> {
                String year = dialog.linkageBeans.get(values[0]).getValue();
                String month = dialog.linkageBeans.get(values[0]).getLinkageDataBeans().get(values[1]).getValue();
                String day = dialog.linkageBeans.get(values[0]).getLinkageDataBeans().get(values[1]).getLinkageDataBeans().get(values[2]).getValue();
                dialog.showCommonLoading();
                dialog.viewModel.updatePdTime(dialog.deliveryDate, year + "-" + month + "-" + day, (throwable, code, message) -> {
                    dialog.hideCommonLoading();
                    dialog.showCommonToast(message);
                });
            };
            dialog.pickerDialog = new LinkageWheelPickerDialog();
            dialog.pickerDialog.config = config;
        }
        dialog.pickerDialog.show(dialog.getChildFragmentManager(), "delivery_time_picker");
    }
}
