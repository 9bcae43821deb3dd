/*
 * Checks the typed consultant code on click. A valid code goes to
 * TrainConsultantDialogFragment.launchConsultant with the source tag "manual"; otherwise an
 * invalid-code message is shown through the host activity, which must be a BaseActivity.
 */
package app.usercenter.trainconsultant.ui;

import android.view.View;
import android.widget.EditText;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

public class TrainConsultantSubmitListener implements View.OnClickListener {

    public final EditText codeInput;

    public final TrainConsultantDialogFragment fragment;

    public TrainConsultantSubmitListener(TrainConsultantDialogFragment fragment, EditText codeInput) {
        this.fragment = fragment;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View view) {
        // Uses the same 10 to 15 character trimmed-length rule as TrainConsultantCodeWatcher, so
        // only codes the watcher would also look up can be submitted.
        boolean condition = codeInput.getText().toString().trim().length() > 9 && codeInput.getText().toString().trim().length() < 16;
        if (condition) {
            TrainConsultantDialogFragment.launchConsultant(fragment, codeInput.getText().toString().trim(), "manual", fragment.getActivity());
        } else {
            ((BaseActivity) fragment.getActivity()).showMessage(fragment.getResources().getString(R.string.user_info_dialog_input_train_consultant_valid_code));
        }
    }
}
