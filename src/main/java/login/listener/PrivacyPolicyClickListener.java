/*
 * Opens the privacy-policy page through ServiceFactory.openWebPage when its text span is tapped,
 * using LoginActivity as the context.
 */
package login.listener;

import android.view.View;

import com.telrozo.hanwei.business.login.ui.LoginActivity;

import app.util.ServiceFactory;
import app.device.DeviceHelper;
import app.common.ui.widget.text.span.SpanInfo;
import common.widget.span.listener.SpanClickListener;

//隐私政策的点击回调
public class PrivacyPolicyClickListener implements SpanClickListener {

    public final LoginActivity activity;

    public PrivacyPolicyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, SpanInfo spanInfo) {
        // The address is DeviceHelper.h5BaseUrl plus a fixed rule path with type=privacy_policy,
        // so it follows whatever base URL is configured at tap time.
        ServiceFactory.openWebPage(activity,
                DeviceHelper.h5BaseUrl + "/h5app/#/rule?type=privacy_policy");
    }
}
