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

        HomeFragment.reloadAll(fragment);
        // Below level 3 only the login entry shows and shakeLeftFirst is set; from level 3 up,
        // both entries show.
        if (bean.getLevel() < 3) {
            HomeFragment.getLoginEntryView(fragment).setVisibility(View.VISIBLE);
            HomeFragment.getAccountEntryView(fragment).setVisibility(View.GONE);
            fragment.shakeLeftFirst = true;
        } else {
            HomeFragment.getLoginEntryView(fragment).setVisibility(View.VISIBLE);
            HomeFragment.getAccountEntryView(fragment).setVisibility(View.VISIBLE);
            fragment.shakeLeftFirst = false;
        }
        //设置签到状态
        HomeFragment.setSignInState(fragment, (bean.getIsTodaySigned() == 1));

        // When today is not signed, the sign-in runnable is posted on the sign-in view to run 1000
        // ms later.
        if (bean.getIsTodaySigned() != 1) {
            HomeFragment.getSignInView(fragment).postDelayed(
                    HomeFragment.getSignInRunnable(fragment), 1000);
        }
    }

}
