/*
 * Click handler that only dismisses the given dialog fragment; it keeps a final reference to that
 * fragment and reads nothing else from it.
 */
package app.usercenter.trainconsultant.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

public class TrainConsultantDismissListener implements View.OnClickListener {
    public final TrainConsultantDialogFragment fragment;

    public TrainConsultantDismissListener(TrainConsultantDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
