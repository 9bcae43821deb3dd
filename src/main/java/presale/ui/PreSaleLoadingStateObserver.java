/*
 * Reacts to SecKillStatus updates for PreSaleActivity. Only a non-null status whose empty flag is
 * true reaches setScrollFlags, and always with true. A null status or a non-empty one changes
 * nothing.
 */
package presale.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.presale.ui.PreSaleActivity;
import seckill.state.SecKillStatus;

public class PreSaleLoadingStateObserver implements Observer<SecKillStatus> {
    public final PreSaleActivity activity;

    public PreSaleLoadingStateObserver(PreSaleActivity preSaleActivity){
        activity = preSaleActivity;
    }

    @Override
    public void onChanged(SecKillStatus secKillStatus) {
        if(secKillStatus!=null){
            boolean empty = secKillStatus.empty;
            if(empty){
                activity.setScrollFlags(empty);
            }
        }
    }
}
