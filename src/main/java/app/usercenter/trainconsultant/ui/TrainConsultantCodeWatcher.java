/*
 * Watches the promotion code field of the dialog fragment. Once the trimmed text has a valid
 * length, it asks the fragment's view model to look up the matching nickname; otherwise it clears
 * the nickname field.
 */
package app.usercenter.trainconsultant.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

/**
 * 用户输入promotionCode时，显示对应的昵称
 */
public class TrainConsultantCodeWatcher implements TextWatcher {

    public final TrainConsultantDialogFragment fragment;

    public TrainConsultantCodeWatcher(TrainConsultantDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Valid means 10 to 15 characters after trimming: "  AB12345678 " trims to 10 characters
        // and passes, while 9 or 16 characters fail.
        boolean condition = editable.toString().trim().length() > 9 && editable.toString().trim().length() < 16;
        if (condition) {
            fragment.nickNameForm.setPromotionCode(editable.toString().trim());
            fragment.viewModel.loadNicknameByCpId(fragment.nickNameForm, (e, r, message) -> fragment.onRequestError(e, r, message));
        } else {
            fragment.nicknameInput.setText("");
        }
    }
}
