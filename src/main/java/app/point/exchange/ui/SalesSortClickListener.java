/*
 * Switches the list to the sales sort, sortIndex 0. It highlights the record button and clears the
 * sort arrow. It sets the sale-number field to 2 and the score field to 0, then resets both page
 * counters to 1 and reloads with the loading indicator.
 */
package app.point.exchange.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

public class SalesSortClickListener implements View.OnClickListener {
    public final PointExchangeActivity activity;

    public SalesSortClickListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click while already in state 0 does nothing, so a repeated tap triggers no duplicate
        // request.
        if (activity.sortIndex != 0) {
            activity.sortIndex = 0;
            activity.ruleButton.setTextColor(ContextCompat.getColor(activity, R.color.text_light_grey));
            activity.recordButton.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
            activity.headerImage.setImageResource(R.drawable.ic_sort_arrow_none);

            activity.listForm.setSpuSaleNumber(2);
            activity.listForm.setSortByExchangeScore(0);
            activity.listForm.setPage(1);
            activity.pageIndex = 1;

            activity.showCommonLoading();
            activity.requestGoodsPage();
        }
    }
}
