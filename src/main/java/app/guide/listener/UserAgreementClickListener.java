/*
 * Agreement-dialog callback that opens the user agreement. It passes the fixed
 * AboutUsUrls.userAgreementUrl to ServiceFactory.openUrl, with the guide activity as context and
 * null as the third argument.
 */
package app.guide.listener;

import app.web.AboutUsUrls;
import app.util.ServiceFactory;

import com.telrozo.hanwei.business.guide.ui.GuideActivity;
import com.telrozo.hanwei.business.guide.ui.SecretAgreementDialogFragment;

public class UserAgreementClickListener implements SecretAgreementDialogFragment.AgreementCallback {

    public final GuideActivity activity;

    public UserAgreementClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        ServiceFactory.openUrl(activity, AboutUsUrls.userAgreementUrl, null);
    }
}
