/*
 * Saves the push notification switch state under key_notification_switch through SpHelper, then
 * opens or closes push through PushManager to match.
 */
package app.user.setting;

import android.widget.CompoundButton;

import com.syverio.pushlib.PushManager;
import com.telrozo.hanwei.business.setting.ui.SettingActivity;

import app.common.util.SpHelper;

/**
 * 推送状态的开关事件
 */
public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public PushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is stored before the push call, so it is already saved even if that call
        // throws.
        SpHelper.getInstance(activity).putBoolean("key_notification_switch", isChecked);
        if (isChecked) {
            PushManager.openPush(activity);
        } else {
            PushManager.closePush(activity);
        }
    }
}
