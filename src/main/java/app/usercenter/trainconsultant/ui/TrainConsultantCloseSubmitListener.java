/*
 * On click, closes the dialog fragment and then asks it to show the assign confirmation, passing
 * its activity and its current userId and placementNumber fields.
 */
package app.usercenter.trainconsultant.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

public class TrainConsultantCloseSubmitListener implements View.OnClickListener {

    public final TrainConsultantDialogFragment fragment;

    public TrainConsultantCloseSubmitListener(TrainConsultantDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
        fragment.showAssignConfirm(fragment.getActivity(), fragment.userId, fragment.placementNumber);
    }
}
