/*
 * Toggles an input's hint with focus: the hint is emptied while the field has focus and is
 * restored from the promotion code hint string resource when focus leaves.
 */
package app.usercenter.trainconsultant.ui;

import android.view.View;
import android.widget.EditText;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

public class TrainConsultantHintFocusListener implements View.OnFocusChangeListener {

    public final TrainConsultantDialogFragment fragment;

    public final EditText hintInput;

    public TrainConsultantHintFocusListener(TrainConsultantDialogFragment fragment, EditText hintInput) {
        this.fragment = fragment;
        this.hintInput = hintInput;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (b) {
            hintInput.setHint("");
        } else {
            // The fragment is used only to reach resources, so it must be attached when focus
            // changes.
            hintInput.setHint(fragment.getResources().getString(R.string.invite_code_dialog_input_promotion_code_hint));
        }
    }
}
