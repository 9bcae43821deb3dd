/*
 * An adapter action listener that only carries the activity; ClearInvalidClickListener casts the
 * adapter's action listener to this type to reach the activity's view model and state.
 */
package business.beldavo.listeners;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 购物车清空
 */

public class CartClearCallback implements BeldaVoListAdapter.ActionListener {

    public final BeldaVoListActivity activity;

    public CartClearCallback(BeldaVoListActivity activity) {
        this.activity = activity;
    }

}
