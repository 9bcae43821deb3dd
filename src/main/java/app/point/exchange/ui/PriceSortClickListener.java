/*
 * Cycles the goods list through score sorting on each click. From state 0, the sales sort, it
 * moves to 1, then alternates between 2 and 1, with the header arrow up for 1 and down for 2. Each
 * state clears the sale-number sort field and sets the exchange-score sort to the new index. Both
 * the form page and pageIndex are then reset to 1, and page one is reloaded with the loading
 * indicator shown.
 */
package app.point.exchange.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.ui.PointExchangeActivity;

public class PriceSortClickListener implements View.OnClickListener {
    public final PointExchangeActivity activity;

    public PriceSortClickListener(PointExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other sortIndex changes nothing here, but the list still reloads from page 1.
        switch (activity.sortIndex) {
            case 0:
                activity.sortIndex = 1;

                // Button colors change only when leaving state 0, because states 1 and 2 already
                // show the rule button highlighted.
                activity.ruleButton.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
                activity.recordButton.setTextColor(ContextCompat.getColor(activity, R.color.text_light_grey));
                activity.headerImage.setImageResource(R.drawable.ic_sort_arrow_up);

                activity.listForm.setSpuSaleNumber(0);
                activity.listForm.setSortByExchangeScore(1);
                break;
            case 1:
                activity.sortIndex = 2;

                activity.headerImage.setImageResource(R.drawable.ic_sort_arrow_down);

                activity.listForm.setSpuSaleNumber(0);
                activity.listForm.setSortByExchangeScore(2);
                break;
            case 2:
                activity.sortIndex = 1;

                activity.headerImage.setImageResource(R.drawable.ic_sort_arrow_up);

                activity.listForm.setSpuSaleNumber(0);
                activity.listForm.setSortByExchangeScore(1);
                break;
            default:
                break;
        }
        // Both page counters are reset so a new sort starts from the first page.
        activity.listForm.setPage(1);
        activity.pageIndex = 1;

        activity.showCommonLoading();
        activity.requestGoodsPage();
    }
}
