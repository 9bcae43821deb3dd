/*
 * Click handler that opens the collect list screen's delete dialog, reaching the screen through
 * the adapter's delete listener.
 */
package collect.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

public class CollectDeleteClickListener implements View.OnClickListener {
    public final CollectListAdapter owner;

    public CollectDeleteClickListener(CollectListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectListAdapter.OnCollectClearListener deleteListener = owner.deleteListener;
        if (deleteListener != null) {
            // The delete listener must be a CollectDeleteListener; any other implementation makes
            // this cast throw ClassCastException.
            CollectListActivity.openDeleteDialog(((CollectDeleteListener) deleteListener).activity);
        }
    }
}
