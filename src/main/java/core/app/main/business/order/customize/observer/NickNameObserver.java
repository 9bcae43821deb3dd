/*
 * LiveData observer that fills the rename dialog's nameInput with the order name it receives.
 */
package core.app.main.business.order.customize.observer;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.customizeorderlist.model.OrderNickNameBean;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.ModifyNutritionNameDialog;

/**
 * Puts the current name of the nutrition package into the dialog's input.
 */
public class NickNameObserver implements Observer<OrderNickNameBean> {

    public final ModifyNutritionNameDialog dialog;

    public NickNameObserver(ModifyNutritionNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(OrderNickNameBean bean) {
        if (bean != null && bean.getOrderName() != null) {
            dialog.nameInput.setText(bean.getOrderName());
            // The cursor goes after the last character so that editing continues at the end; a
            // null bean or name leaves the input as it was.
            dialog.nameInput.setSelection(bean.getOrderName().length());
        }
    }
}
