/*
 * Reacts to a logout result by hiding the settings screen's loading indicator, then calling
 * SettingActivity's exit routine with that activity; the bean's content is never read.
 */
package app.user.setting;

import androidx.lifecycle.Observer;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.telrozo.hanwei.business.setting.ui.SettingActivity;

/**
 * 退出登录的订阅者
 */
public class LogoutObserver implements Observer<BaseBean> {
    public final SettingActivity activity;

    public LogoutObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BaseBean bean) {
        activity.hideCommonLoading();
        SettingActivity.exitAfterLogout(activity);
    }
}
