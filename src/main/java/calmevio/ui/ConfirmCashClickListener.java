/*
 * Handles a click on the withdrawal button. It copies the typed amount into the activity's
 * bankCardInfo and shows a confirmation dialog. The dialog and its ConfirmCashDialogListener are
 * created only on the first click and are reused after that.
 */
package calmevio.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;
import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.ConfirmCashDialogFragment;
import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.CalmeVioActivity;

/**
 * 提现按钮被点击监听
 */

public class ConfirmCashClickListener implements View.OnClickListener {

    public final CalmeVioActivity activity;

    public ConfirmCashClickListener(CalmeVioActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //提现操作，弹出确认对话框
        BankCardInfoBean bean = activity.bankCardInfo;

        // bankCardInfo must already be set on the activity. The cached dialog was built from this
        // same bean instance, so later clicks only refresh the amount before showing it.
        bean.setCashAmount(activity.amountInput.getText().toString());
        //对话框尚未创建
        if (activity.confirmDialog == null) {
            ConfirmCashDialogFragment.ConfirmCashArgs args = new ConfirmCashDialogFragment.ConfirmCashArgs();
            args.bankCardInfo = bean;
            activity.confirmDialog = new ConfirmCashDialogFragment(args);
            activity.confirmDialog.setListener(new ConfirmCashDialogListener(activity));
        }

        //显示对话框
        activity.confirmDialog.show(activity.getSupportFragmentManager(), "confirm_cash_dialog");
    }
}
