/*
 * Listener for the confirmation dialog that only keeps a reference to the withdrawal activity. It
 * declares no methods of its own.
 */
package calmevio.ui;

import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.ConfirmCashDialogFragment;
import com.telrozo.hanwei.business.usercenter.income.calmevio.ui.CalmeVioActivity;

/**
 * 确认弹窗事件监听
 */

public class ConfirmCashDialogListener implements ConfirmCashDialogFragment.OnConfirmListener {
    public final CalmeVioActivity activity;

    public ConfirmCashDialogListener(CalmeVioActivity activity) {
        this.activity = activity;
    }
}
