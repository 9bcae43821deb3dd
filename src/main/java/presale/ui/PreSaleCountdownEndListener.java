/*
 * Shows the presale finish notice when a CountdownView reaches zero. The handler hides the
 * placeholder view and makes the countdown text visible with the notice text that was captured at
 * construction.
 */
package presale.ui;

import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.business.presale.ui.PreSaleListAdapter;

public class PreSaleCountdownEndListener implements CountdownView.OnCountdownEndListener {

    public final TextView countdownText;
    public final View placeholderView;
    public final String finishText;

    /**
     * preSaleProvider is accepted but not stored; onCountdownEnd uses only the two views and the
     * notice text.
     */
    public PreSaleCountdownEndListener(PreSaleListAdapter.PreSaleTitleProvider preSaleProvider, TextView countdownTV, View placeholderView, String preSaleFinishNoticeText){
        this.countdownText = countdownTV;
        this.placeholderView = placeholderView;
        this.finishText = preSaleFinishNoticeText;
    }

    @Override
    public void onCountdownEnd(CountdownView cv) {
        countdownText.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        countdownText.setText(finishText);
    }
}
