/*
 * Starts the lottery wheel once a draw result arrives. The winning id is looked up among the
 * activity's awards, the score and expiry hint are stored on the activity, and the wheel is set to
 * that prize and spun.
 */
package app.pay.complete.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.pay.paycomplete.model.LuckyBean;
import com.telrozo.hanwei.business.pay.paycomplete.ui.PayCompleteActivity;

public class LuckyBeanObserver implements Observer {

    public final PayCompleteActivity activity;

    public LuckyBeanObserver(PayCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {

        LuckyBean bean = (LuckyBean) o;
        if (bean != null && bean.getId() > 0) {
            int index = this.activity.indexOfAward(bean.getId());
            // A null bean or an id of 0 or less is ignored, and only an index above 0 spins the
            // wheel.
            if (index > 0) {
                this.activity.points = bean.getScore();
                this.activity.prizeText = bean.getExpiredHint();
                this.activity.lotteryView.setPrize(index);
                this.activity.lotteryView.startSpinning();
            }
        }
    }
}
