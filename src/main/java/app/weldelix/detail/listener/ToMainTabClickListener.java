/*
 * Click handler that routes to "/view/main" with the selectTab extra set to 0; it keeps no
 * reference to the activity.
 */
package app.weldelix.detail.listener;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

import common.rx.RxHelper;

public class ToMainTabClickListener implements View.OnClickListener {

    public ToMainTabClickListener(MyWeldeLixDetailActivity activity) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }
}
