/*
 * Click handler that reruns the detail request for the held activity through its static
 * requestGroupDetail.
 */
package app.weldelix.detail.listener;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

public class DetailCallClickListener implements View.OnClickListener {
    public final MyWeldeLixDetailActivity activity;

    public DetailCallClickListener(MyWeldeLixDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The method is static, so the activity is passed in as the argument.
        MyWeldeLixDetailActivity.requestGroupDetail(activity);
    }
}
