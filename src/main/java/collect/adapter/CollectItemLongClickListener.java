/*
 * Long-press handler that opens the collect screen's remove dialog for one product, only when a
 * long-press listener is set and the adapter is not in edit mode.
 */
package collect.adapter;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.collect.model.CollectListBean;
import com.telrozo.hanwei.business.usercenter.collect.ui.CollectListActivity;

public class CollectItemLongClickListener implements View.OnLongClickListener {
    public final CollectListAdapter owner;
    public final CollectListBean.CollectProductBean product;

    public CollectItemLongClickListener(CollectListAdapter owner, CollectListBean.CollectProductBean product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public boolean onLongClick(View v) {
        CollectListAdapter.OnItemLongPressListener editListener = owner.editListener;
        if (editListener != null && !owner.editMode) {
            // The long-press listener must be a CollectLongPressListener, or this cast throws.
            CollectListActivity.openRemoveDialog(((CollectLongPressListener) editListener).activity, product);
            // Returning true consumes the long press so no click follows it; false leaves the
            // event to other handlers.
            return true;
        }
        return false;
    }
}
