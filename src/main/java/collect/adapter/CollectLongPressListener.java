/*
 * Carries the collect list screen for CollectItemLongClickListener, which casts to this type to
 * open the remove dialog.
 */
package collect.adapter;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

public class CollectLongPressListener implements CollectListAdapter.OnItemLongPressListener {

    public final CollectListActivity activity;

    public CollectLongPressListener(CollectListActivity activity) {
        this.activity = activity;
    }
}
