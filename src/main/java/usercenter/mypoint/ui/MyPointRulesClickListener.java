/*
 * Navigates to the /view/defenExchange route on a click; the constructor ignores its activity
 * argument.
 */
package usercenter.mypoint.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.point.mypoint.ui.MyPointActivity;

import common.rx.RxHelper;

public class MyPointRulesClickListener implements View.OnClickListener {

    public MyPointRulesClickListener(MyPointActivity activity) {

    }

    @Override
    public void onClick(View view) {
        RxHelper.navigate("/view/defenExchange");
    }
}
