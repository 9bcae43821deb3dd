/*
 * Runs when the user accepts the privacy agreement. It initialises device info, statistics, push
 * and StatService against App.instance, then stores acceptance as a preference flag.
 */
package app.guide.listener;

import app.device.DeviceHelper;
import app.common.util.SpHelper;

import com.baidu.mobstat.StatService;
import com.telrozo.hanwei.App;
import com.telrozo.hanwei.business.guide.ui.GuideActivity;
import com.telrozo.hanwei.business.guide.ui.SecretAgreementDialogFragment;

public class AcceptAgreementClickListener implements SecretAgreementDialogFragment.AgreementCallback {

    public final GuideActivity activity;

    public AcceptAgreementClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected() {
        DeviceHelper.initDeviceInfo(App.instance);
        App.startStatistics();
        App.initPushApis();
        StatService.start(App.instance);

        // The flag is written last, so if any initialisation call above throws, acceptance is not
        // recorded.
        SpHelper.getInstance(activity).putBoolean("app_user_secret_agreement", true);
    }
}
