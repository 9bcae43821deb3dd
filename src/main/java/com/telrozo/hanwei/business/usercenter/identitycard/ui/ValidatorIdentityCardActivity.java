/*
 * Collects a real name and an ID-card number, checks the card format locally, and submits both
 * through IdentityCardViewModel, returning the server's response to the caller as an activity
 * result. Whether save is enabled is held in the two-bit validMask, which is changed through the
 * static updateSubmitState. Tapping save re-validates the card, fills the shared requestForm,
 * shows loading and starts the request. Errors go to onRequestError, and a success arrives through
 * the validatorResult LiveData at onValidateSuccess.
 */
package com.telrozo.hanwei.business.usercenter.identitycard.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.identitycard.api.IdentityCardRequestForm;
import com.telrozo.hanwei.business.usercenter.identitycard.model.ValidatorIdentityCardBean;
import com.telrozo.hanwei.widget.inputview.InputEditTextView;

import app.identitycard.ui.IdentityCardTextWatcher;
import app.identitycard.ui.RealNameTextWatcher;
import app.identitycard.viewmodel.IdentityCardViewModel;
import app.titlebar.NormalTitleBar;
import app.titlebar.TitleBarFactory;
import common.util.IdCardUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/view/validatorIdentityCard")
public class ValidatorIdentityCardActivity extends BaseActivity {
    /**
     * Because \\s* also matches an empty string, find() succeeds on any non-null text, so
     * getCleanCardNumber always reaches replaceAll, and the result is the input with every
     * whitespace character removed.
     */
    public static Pattern whitespacePattern = Pattern.compile("\\s*|\t|\r|\n");
    public InputEditTextView cardNumberInput;
    public InputEditTextView nameInput;
    public IdentityCardViewModel viewModel;
    public IconFontTextView submitButton;
    // bit 1: name valid, bit 2: card number valid
    public int validMask = 0;
    /**
     * One form instance is reused across save taps, and both of its fields are overwritten before
     * each request.
     */
    public IdentityCardRequestForm requestForm = new IdentityCardRequestForm();

    @Override
    public int getLayoutId() {
        return R.layout.identitycard_fragment_validator_card;
    }

    @Override
    public int getTitleResId() {
        return R.string.identity_card_title;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        NormalTitleBar effectTitleBar = (NormalTitleBar) titleBarFactory.createTitleBar(513);
        // The right icon doubles as the save button; it starts disabled and grey, and
        // updateSubmitState is what turns it on.
        submitButton = effectTitleBar.rightIcon;
        submitButton.setTextSize(16);
        submitButton.setTextColor(getResources().getColor(R.color.common_color_666666));
        submitButton.setEnabled(false);
        String titleStr = getResources().getString(R.string.identity_card_title);
        effectTitleBar.label.setText(titleStr);
        effectTitleBar.rightIcon.setVisibility(View.VISIBLE);
        String title = getResources().getString(R.string.identity_card_save);
        effectTitleBar.rightIcon.setText(title);
        effectTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card number is rechecked here; the name is sent as typed.
                if (validateInput(ValidatorIdentityCardActivity.this)) {
                    requestForm.setRealName(nameInput.getEditTextContent());
                    requestForm.setRealIdentityCard(getCleanCardNumber());
                    showCommonLoading();
                    viewModel.validateIdentityCard(requestForm, (e, statusCode, errorMsg) -> onRequestError(e, statusCode, errorMsg));
                    // The observer is added only once, on the first tap that passes validation, so
                    // repeated taps do not stack observers that would each run onValidateSuccess.
                    if (!viewModel.validatorResult.hasObservers()) {
                        viewModel.validatorResult.observe(ValidatorIdentityCardActivity.this, (data) -> onValidateSuccess(data));
                    }
                }
            }
        });
        return effectTitleBar.rootView;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(IdentityCardViewModel.class);
        nameInput = findViewById(R.id.input_name);
        nameInput.getInputNum().addTextChangedListener(new RealNameTextWatcher(this));
        cardNumberInput = findViewById(R.id.card_number);
        // DigitsKeyListener rejects any typed character that is not in the
        // identity_card_input_digits string, which limits what can reach the card field.
        cardNumberInput.getInputNum().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.identity_card_input_digits)));
        cardNumberInput.getInputNum().addTextChangedListener(new IdentityCardTextWatcher(this));
    }


    //去除空格，回车换行，制表符
    public String getCleanCardNumber() {
        // Null field content yields an empty string, which validateInput reports as an empty card;
        // for example "1101 0519" becomes "11010519".
        String fullcardNumber = cardNumberInput.getEditTextContent();
        String result = "";
        if (fullcardNumber != null) {
            Matcher m = whitespacePattern.matcher(fullcardNumber);
            if (m.find()) {
                result = m.replaceAll("");
            }
        }
        return result;
    }


    public void onRequestError(Throwable e, int statusCode, String errorMsg) {
        // The throwable and the status code are ignored, and only the server message is shown.
        hideCommonLoading();
        showMessage(errorMsg);
    }

    public void onValidateSuccess(ValidatorIdentityCardBean data) {
        hideCommonLoading();
        showMessage("提交信息成功");
        // The result Intent carries the plain and public name/card pairs, and RESULT_OK plus
        // finish() returns them to whatever started this screen for a result.
        Intent result = new Intent();
        result.putExtra("real_name", data.getRealName());
        result.putExtra("real_card", data.getRealIdentityCard());
        result.putExtra("public_real_name", data.getPublicRealName());
        result.putExtra("public_real_card", data.getPublicRealIdentityCard());
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Sets or clears the given bit, then enables the button only when both bits are set; for
     * example, mask 1 with valid=2 and add=true becomes 3 and enables it, and clearing 1 from 3
     * leaves 2 and disables it.
     */
    public static void updateSubmitState(ValidatorIdentityCardActivity activity, int valid, boolean add) {
        if (add) {
            activity.validMask = (activity.validMask | valid);
        } else {
            activity.validMask = (activity.validMask & ~valid);
        }
        String test = activity.validMask + "=================================" + 3;

        activity.submitButton.setEnabled(activity.validMask == 3);
        if (activity.validMask == 3) {
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
        } else {
            activity.submitButton.setTextColor(activity.getResources().getColor(R.color.common_color_666666));
        }
    }

    public static boolean validateInput(ValidatorIdentityCardActivity cardActivity) {
        boolean valid = true;
        // The card string is rebuilt for each check, an empty card and a malformed card give
        // different messages, and only the first failing check is shown.
        if (TextUtils.isEmpty(cardActivity.getCleanCardNumber())) {
            cardActivity.showMessage(cardActivity.getResources().getString(R.string.identity_card_is_empty));
            valid = false;
        } else if (!IdCardUtils.isValidIdCard(cardActivity.getCleanCardNumber())) {
            cardActivity.showMessage(cardActivity.getResources().getString(R.string.identity_card_formart_error));
            valid = false;
        }
        return valid;
    }


}
