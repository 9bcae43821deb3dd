/*
 * Toggles the filter panel by animating it between zero and minus its measured height. When the
 * panel is visible it passes false with a move from 0 to that offset; otherwise it passes true
 * with the reverse move.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import android.view.View;

public class ExpandPanelClickListener implements View.OnClickListener {

    public final IncomeActivity activity;

    public ExpandPanelClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.filterLayout.getVisibility() == View.VISIBLE) {
            activity.animateFilter(false, 0, -activity.filterLayout.getMeasuredHeight());
        } else {
            activity.animateFilter(true, -activity.filterLayout.getMeasuredHeight(), 0);
        }
    }

}
