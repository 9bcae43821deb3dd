/*
 * On click, routes to "/view/main" with selectTab 0 through RxHelper; nothing from the activity is
 * kept.
 */
package app.weldelix.detail.listener;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

import common.rx.RxHelper;

public class ToMainTabFromListClickListener implements View.OnClickListener {
    public ToMainTabFromListClickListener(MyWeldeLixDetailActivity activity) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }
}
