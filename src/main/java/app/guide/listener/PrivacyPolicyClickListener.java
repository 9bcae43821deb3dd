/*
 * Agreement-dialog callback that opens the privacy policy page for the guide activity through
 * ServiceFactory.openUrl.
 */
package app.guide.listener;

import app.device.DeviceHelper;
import app.util.ServiceFactory;

import com.telrozo.hanwei.business.guide.ui.GuideActivity;
import com.telrozo.hanwei.business.guide.ui.SecretAgreementDialogFragment;

public class PrivacyPolicyClickListener implements SecretAgreementDialogFragment.AgreementCallback {

    public final GuideActivity activity;

    public PrivacyPolicyClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        // The address is DeviceHelper.h5BaseUrl plus a fixed H5 route whose type query selects the
        // privacy policy, so it follows whatever base URL is set at click time.
        String link = DeviceHelper.h5BaseUrl + "/h5app/#/rule?type=privacy_policy";
        ServiceFactory.openUrl(activity, link, null);
    }
}
