/*
 * Updates the home header from sign-in info. It stops any running shake and shows the account
 * entry only from level 3 up. It records whether the left side shakes first and sets the signed
 * state. If today is unsigned, it schedules shakeRunnable one second later.
 */
package app.home.adapter;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.home.model.SignInfoBean;
import com.telrozo.hanwei.business.home.ui.HomeFragment;

public class SignInfoObserver implements Observer {

    public final HomeFragment fragment;

    public SignInfoObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object o) {
        SignInfoBean bean = (SignInfoBean) o;

        // Stopping first means a shake started by an earlier update does not carry over into this
        // one.
        fragment.stopShake();
        // Example: level 2 shows only the login entry and sets shakeLeftFirst to true. Level 3 or
        // more shows both entries and sets it to false.
        if (bean.getLevel() < 3) {
            fragment.loginEntryView.setVisibility(View.VISIBLE);
            fragment.accountEntryView.setVisibility(View.GONE);
            fragment.shakeLeftFirst = true;
        } else {
            fragment.loginEntryView.setVisibility(View.VISIBLE);
            fragment.accountEntryView.setVisibility(View.VISIBLE);
            fragment.shakeLeftFirst = false;
        }
        //设置签到状态
        fragment.setSignInState((bean.getIsTodaySigned() == 1));

        // The shake is scheduled only when today is unsigned (isTodaySigned not 1).
        if (bean.getIsTodaySigned() != 1) {
            fragment.leftShakeImageView.postDelayed(
                    fragment.shakeRunnable, 1000);
        }
    }

}
