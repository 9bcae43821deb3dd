/*
 * Click handler that asks the activity's view model to load supplier goods again on every click;
 * it keeps the activity only to reach that view model.
 */
package hpv.ui;

import android.view.View;

import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;

public class ElneRiaRefreshClickListener implements View.OnClickListener {

    public final ElneRiaActivity activity;

    public ElneRiaRefreshClickListener(ElneRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.loadSupplierGoods();
    }
}
