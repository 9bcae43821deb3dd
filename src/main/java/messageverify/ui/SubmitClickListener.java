/*
 * Validates the bank-binding form when submit is clicked. Checks run in order: ID number present,
 * ID number valid, phone via the activity, then SMS code present and at least six characters long.
 * The first failure stops the rest. On success the activity's shared requestForm is filled, a
 * loading indicator is shown and the view model is asked to bind the card. Errors from that
 * request go to onRequestError.
 */
package messageverify.ui;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.messageverify.api.MessageVerifyRequestForm;
import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;

import common.util.IdCardUtils;

/**
 * 提交按钮被点击事件监听
 */

public class SubmitClickListener implements View.OnClickListener {
    public final MessageVerifyActivity activity;

    public SubmitClickListener(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean validated = true;
        if (TextUtils.isEmpty(activity.tinInput.getEditTextContent())) {
            validated = false;
            activity.showMessage(activity.getResources().getString(R.string.txt_id_needed));
        } else if (!IdCardUtils.isValidIdCard(activity.tinInput.getEditTextContent())) {
            validated = false;
            activity.showMessage(activity.getResources().getString(R.string.txt_id_invalid));
        } else if (!activity.validatePhone()) {
            validated = false;
        } else {
            if (TextUtils.isEmpty(activity.smsCodeInput.getEditTextContent())) {
                validated = false;
                activity.showMessage(activity.getResources().getString(R.string.txt_sms_code_needed));
            } else if (activity.smsCodeInput.getEditTextContent().length() < 6) {
                validated = false;
                activity.showMessage(activity.getResources().getString(R.string.txt_sms_code_invalid));
            }
        }

        if (validated) {
            //校验通过
            //填充参数到form中
            activity.requestForm.setCnname(activity.cnameInput.getEditTextContent());
            // Bank code, province, city and phone come from activity fields set elsewhere and are
            // not checked here. Unpicked values go in as they stand.
            activity.requestForm.setTincode(activity.tinInput.getEditTextContent());
            activity.requestForm.setBankNumber(activity.bankNumberInput.getOriginText());
            activity.requestForm.setBankName(activity.branchSelect.getRightText());
            activity.requestForm.setBankCode(activity.bankCode);
            activity.requestForm.setProvinceId(activity.provinceId);
            activity.requestForm.setCityId(activity.cityId);
            activity.requestForm.setPhone(activity.phone);
            activity.requestForm.setSmsCode(activity.smsCodeInput.getEditTextContent());

            //submit request form
            MessageVerifyRequestForm form = activity.requestForm;

            // requestForm is the activity's own instance, so each submit overwrites the fields
            // left by the previous one.
            activity.showCommonLoading();

            // Only the error callback is passed here; any success handling lies with the view
            // model.
            activity.viewModel.loadBindBankCard(form, (t, requestCode, message) -> {
                activity.onRequestError(t, requestCode, message);

            });
        }
    }
}
