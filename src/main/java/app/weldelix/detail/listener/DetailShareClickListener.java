/*
 * Click handler for the share view; each tap calls the activity's static requestGroupDetail with
 * the held activity.
 */
package app.weldelix.detail.listener;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

public class DetailShareClickListener implements View.OnClickListener {
    public final MyWeldeLixDetailActivity activity;

    public DetailShareClickListener(MyWeldeLixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyWeldeLixDetailActivity.requestGroupDetail(activity);
    }
}
