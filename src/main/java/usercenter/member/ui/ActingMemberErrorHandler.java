/*
 * Failure callback for the acting member requests. It only hides the activity's loading indicator
 * and ignores the throwable, code and message, so no message is shown from here.
 */
package usercenter.member.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.usercenter.member.ui.ActingMemberActivity;

public class ActingMemberErrorHandler implements BaseViewModel.OnErrorListener {

    public final ActingMemberActivity activity;

    public ActingMemberErrorHandler(ActingMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable, int code, String message) {
        activity.hideCommonLoading();
    }

}
