/*
 * Click handler that navigates to the "/view/goodsCustomized" route through the shared helper,
 * using neither the clicked view nor the activity.
 */
package hpv.ui;

import android.view.View;

import com.telrozo.hanwei.business.elneRia.ui.DetectionSelectionActivity;

import common.rx.RxHelper;

public class GoodsCustomizedClickListener implements View.OnClickListener {

    public GoodsCustomizedClickListener(DetectionSelectionActivity activity) {
    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/goodsCustomized");
    }
}
