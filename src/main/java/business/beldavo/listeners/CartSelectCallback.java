/*
 * An adapter selection listener that only carries the activity; GoodsSelectClickListener casts the
 * adapter's select listener to this type to hand the activity to the static selection helper.
 */
package business.beldavo.listeners;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 购物车选择
 */

public class CartSelectCallback implements BeldaVoListAdapter.SelectListener {

    public final BeldaVoListActivity activity;

    public CartSelectCallback(BeldaVoListActivity activity) {
        this.activity = activity;
    }

}
