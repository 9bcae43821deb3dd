/*
 * Lottery wheel click listener that holds the pay-complete activity and two text views, the close
 * and detail-list labels, all fixed at construction; ViewModelErrorListener reaches the activity
 * through its activity field.
 */
package app.pay.complete.ui;

import android.widget.TextView;

import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;
import com.telrozo.hanwei.widget.lotterview.LotteryView;

public class LotteryViewListener implements LotteryView.ClickListener {
    public final PayCompleteActivity activity;

    public final TextView closeLotteryDialog;
    public final TextView viewDetailList;

    public LotteryViewListener(
            PayCompleteActivity activity,
            TextView closeLotteryDialog,
            TextView viewDetailList
    ) {
        this.activity = activity;
        this.closeLotteryDialog = closeLotteryDialog;
        this.viewDetailList = viewDetailList;
    }
}
