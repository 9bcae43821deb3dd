/*
 * Handles the give-points button. With no points bean loaded, the activity restarts itself without
 * a transition. A usable balance that truncates to zero shows a toast, and otherwise the
 * give-points route opens for a result.
 */
package usercenter.mypoint.ui;

import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.mypoint.ui.MyPointActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyPointExchangeClickListener implements View.OnClickListener {

    public final MyPointActivity activity;

    public MyPointExchangeClickListener(MyPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.myPointBean == null) {
            activity.finish();
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
            return;
        }

        // intValue truncates, so a usable balance of 0.9 counts as zero.
        if (new Float(activity.myPointBean.getPayPointsUsable()).intValue() == 0) {
            activity.showMessage(activity.getResources().getString(R.string.point_have_no_point_toast));
        } else {
            ARouter.getInstance().build("/view/givePoint")
                    .navigation(activity, 10000);
        }
    }
}
