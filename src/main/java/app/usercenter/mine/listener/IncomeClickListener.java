/*
 * Click handler for the income entry: it is blocked with a toast when ServiceFactory.isActing is
 * true for the fragment's activity, and otherwise routes to "/view/income" through
 * RxHelper.navigate.
 */
package app.usercenter.mine.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.mine.ui.UserCenterFragment;

import app.util.ServiceFactory;
import common.rx.RxHelper;

public class IncomeClickListener implements View.OnClickListener {
    public final UserCenterFragment fragment;

    public IncomeClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        if (ServiceFactory.isActing(fragment.activity)) {
            fragment.showCommonToast("代办会员不可使用");
            return;
        }
        RxHelper.navigate("/view/income");
    }
}
