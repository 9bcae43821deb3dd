/*
 * Carries the collect list screen for CollectDeleteClickListener, which casts to this type to open
 * that screen's delete dialog.
 */
package collect.adapter;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

public class CollectDeleteListener implements CollectListAdapter.OnCollectClearListener {

    public final CollectListActivity activity;

    public CollectDeleteListener(CollectListActivity activity) {
        this.activity = activity;
    }
}
