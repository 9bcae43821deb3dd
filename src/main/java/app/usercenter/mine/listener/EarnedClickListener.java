/*
 * Click handler that opens the earned page through RxHelper.navigate. The fragment's activity is
 * checked with ServiceFactory.isActing on every click, so the result follows the current state
 * rather than the state when the listener was built.
 */
package app.usercenter.mine.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import app.util.ServiceFactory;
import common.rx.RxHelper;

public class EarnedClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public EarnedClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Agent members get a toast and never reach the earned page.
        if (ServiceFactory.isActing(fragment.activity)) {
            fragment.showCommonToast("代办会员不可使用");
            return;
        }
        RxHelper.navigate("/view/earned");
    }
}
