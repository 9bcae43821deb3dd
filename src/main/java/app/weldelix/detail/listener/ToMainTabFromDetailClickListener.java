/*
 * Navigates to the main screen path on click, passing selectTab as tab index 0; the activity
 * argument is not stored.
 */
package app.weldelix.detail.listener;

import android.view.View;

import com.telrozo.hanwei.business.weldelix.detail.ui.MyWeldeLixDetailActivity;

import common.rx.RxHelper;

public class ToMainTabFromDetailClickListener implements View.OnClickListener {
    public ToMainTabFromDetailClickListener(MyWeldeLixDetailActivity activity) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }
}
