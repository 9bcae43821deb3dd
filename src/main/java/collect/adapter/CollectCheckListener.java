/*
 * Holds the collect list screen so that item click listeners in this package can reach its
 * selection state and buttons.
 */
package collect.adapter;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

public class CollectCheckListener implements CollectListAdapter.OnItemCheckListener {

    public final CollectListActivity activity;

    public CollectCheckListener(CollectListActivity activity) {
        this.activity = activity;
    }
}
