/*
 * Handles refusal of the agreement dialog by finishing the GuideActivity passed to the
 * constructor, which closes the guide screen.
 */
package app.guide.listener;

import android.os.Process;

import com.telrozo.hanwei.business.guide.ui.GuideActivity;
import com.telrozo.hanwei.business.guide.ui.SecretAgreementDialogFragment;

public class ExitAppClickListener implements SecretAgreementDialogFragment.RefuseCallback {

    public final GuideActivity activity;

    public ExitAppClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void exitApp() {
        Process.myPid();
        activity.finish();
    }
}
