/*
 * Watches jump events and keeps only those with a non-empty URL whose trigger page is "home". For
 * each of those it sets an ActivityJumpAction as the fragment's login callback, so the jump runs
 * after the next login.
 */
package app.home.adapter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.ui.HomeFragment;
import com.telrozo.hanwei.business.login.ActivityJumpEventBean;

public class ActivityJumpObserver implements Observer {

    public final HomeFragment fragment;

    public ActivityJumpObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ActivityJumpEventBean bean = (ActivityJumpEventBean) o;
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getUrl())) {
            return;
        }
        //判断是否跳转到首页(属于哪个页面)
        if (bean.getTriggerPage().equals("home")) {
            fragment.loginCallback = null;
            // A newer home event replaces any pending action, so only the latest jump is kept.
            fragment.loginCallback = new ActivityJumpAction(this, bean);
        }
    }
}
