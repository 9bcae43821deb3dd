/*
 * Stores each emitted cart sequence string in the activity's pendingSeq field, where
 * ClearInvalidClickListener later reads it.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;

/**
 * 移除商品参数
 */

public class CartSeqObserver implements Observer<String> {

    public final BeldaVoListActivity activity;

    public CartSeqObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable String cartSeq) {
        // A null or empty value is stored as is, and then the clear click does nothing.
        activity.pendingSeq = cartSeq;
    }

}
