/*
 * Click handler that routes to "/view/main" with the extra "selectTab" set to 6; the constructor
 * ignores the fragment it receives.
 */
package app.usercenter.mine.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import common.rx.RxHelper;

public class MainTabClickListener implements View.OnClickListener {

    public MainTabClickListener(UserCenterFragment fragment) {
    }

    @Override
    public void onClick(View view) {
        RxHelper.navigate("/view/main", "selectTab", 6);
    }
}
