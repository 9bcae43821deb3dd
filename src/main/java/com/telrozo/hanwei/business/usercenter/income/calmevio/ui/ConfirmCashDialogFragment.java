/*
 * Shows the payee, bank details and amount so the user can check them before a withdrawal, and
 * submits on confirm. The constructor keeps only the bank record from ConfirmCashArgs.
 * exInitFragmentDialog binds the views, sets both buttons, fills the text from that record and
 * moves focus to the name field. Confirm reaches the activity through the listener, so the
 * listener must be set before the user taps; the dialog is dismissed on either button.
 */
package com.telrozo.hanwei.business.usercenter.income.calmevio.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.calmevio.model.BankCardInfoBean;

import calmevio.ui.ConfirmCashDialogListener;

import java.text.DecimalFormat;

public class ConfirmCashDialogFragment extends BaseDialogFragment {

    public TextView bankNumberText;//银行账号
    public TextView nameText;//收款人
    public TextView taxCodeText;//税号
    public TextView bankNameText;//开户行
    public TextView regionText;//所在地区
    public TextView amountText;//提款金额
    public TextView confirmButton;//确认按钮
    public TextView cancelButton;//取消按钮

    public OnConfirmListener listener;
    public BankCardInfoBean bankCardInfo;

    public ConfirmCashDialogFragment(ConfirmCashArgs args) {
        this.bankCardInfo = args.bankCardInfo;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_cash_confirm;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        bankNumberText = view.findViewById(R.id.tv_bank_number);
        nameText = view.findViewById(R.id.tv_name);
        taxCodeText = view.findViewById(R.id.tv_tax_code);
        bankNameText = view.findViewById(R.id.tv_bank_name);
        regionText = view.findViewById(R.id.tv_region);
        amountText = view.findViewById(R.id.tv_amount);
        confirmButton = view.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener must be a ConfirmCashDialogListener, because its activity field
                    // is passed to submitCash. A null listener skips the submit, but the dialog is
                    // still dismissed.
                    CalmeVioActivity.submitCash(((ConfirmCashDialogListener) listener).activity);
                }
                dismiss();
            }
        });
        cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without a record, the detail views keep their layout text.
        if (bankCardInfo != null){
            nameText.setText(bankCardInfo.getCnname());
            taxCodeText.setText(bankCardInfo.getTincode());
            bankNameText.setText(bankCardInfo.getBankName());
            bankNumberText.setText(bankCardInfo.getBankNumber());
            regionText.setText(bankCardInfo.getProvinceName() + bankCardInfo.getCityName());
            String cashAmount = bankCardInfo.getCashAmount();
            if (!TextUtils.isEmpty(cashAmount)){
                try {
                    // The amount is shown with two decimals, so 5 becomes 5.00 and 12.3 becomes
                    // 12.30. Text that Double cannot parse is kept as it was.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    cashAmount = decimalFormat.format(Double.valueOf(cashAmount));
                } catch (Exception e) {
                    //不用处理
                }
            }
            amountText.setText(new StringBuilder().append(cashAmount).append(getString(R.string.yuan)).toString());
        }

        nameText.setFocusable(true);
        nameText.setFocusableInTouchMode(true);
        nameText.requestFocus();
    }

    /**
     * Has no methods. It serves only as the listener's declared type until the confirm button
     * casts it.
     */
    public interface OnConfirmListener {

    }

    public static class ConfirmCashArgs {
        public BankCardInfoBean bankCardInfo;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }
}
