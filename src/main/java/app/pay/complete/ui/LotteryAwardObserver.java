/*
 * Passes each lottery award list result, cast to LotteryAwardListBean, to the static
 * PayCompleteActivity.showLotteryAwards along with the activity this observer was created for.
 */
package app.pay.complete.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.pay.paycomplete.model.LotteryAwardListBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

public class LotteryAwardObserver implements Observer {

    public final PayCompleteActivity activity;

    public LotteryAwardObserver(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {

        LotteryAwardListBean bean = (LotteryAwardListBean) o;
        PayCompleteActivity.showLotteryAwards(this.activity, bean);
    }
}
