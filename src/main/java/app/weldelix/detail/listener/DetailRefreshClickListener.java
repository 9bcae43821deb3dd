/*
 * Refresh click handler that, on each tap, calls the activity's static requestGroupDetail to
 * request the detail again.
 */
package app.weldelix.detail.listener;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

public class DetailRefreshClickListener implements View.OnClickListener {
    public final MyWeldeLixDetailActivity activity;

    public DetailRefreshClickListener(MyWeldeLixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyWeldeLixDetailActivity.requestGroupDetail(activity);
    }
}
