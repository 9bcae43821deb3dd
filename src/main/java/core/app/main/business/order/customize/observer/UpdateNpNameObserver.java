/*
 * LiveData observer for the rename result of ModifyNutritionNameDialog.
 */
package core.app.main.business.order.customize.observer;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.customizeorderlist.model.UpdateNpNameBean;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.ModifyNutritionNameDialog;

/**
 * A changed name closes the dialog.
 */
public class UpdateNpNameObserver implements Observer<UpdateNpNameBean> {

    public final ModifyNutritionNameDialog dialog;

    public UpdateNpNameObserver(ModifyNutritionNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(UpdateNpNameBean bean) {
        // Loading is hidden on every result, success or not; a null bean or isRet() false leaves
        // the dialog open with no toast.
        dialog.hideCommonLoading();
        if (bean != null && bean.isRet()) {
            dialog.showCommonToast("修改成功");
            dialog.dismiss();
        }
    }
}
