/*
 * On click, navigates to the main route with the extra selectTab set to 0, whichever view was
 * tapped.
 */
package collect.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

import common.rx.RxHelper;

public class GoHomeClickListener implements View.OnClickListener {
    public GoHomeClickListener(CollectListActivity activity) {
    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/main", "selectTab", 0);
    }
}
