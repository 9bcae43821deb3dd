/*
 * Reloads the points screen on a click by handing the bound activity to
 * MyPointActivity.reloadMyPointInfo.
 */
package usercenter.mypoint.ui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.point.mypoint.ui.MyPointActivity;

public class MyPointReloadClickListener implements View.OnClickListener {

    public final MyPointActivity activity;

    public MyPointReloadClickListener(MyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyPointActivity.reloadMyPointInfo(activity);
    }

}
