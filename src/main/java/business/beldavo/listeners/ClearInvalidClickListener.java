/*
 * Handles the clear-invalid-goods click. It reaches the activity through the adapter's action
 * listener. When a pending cart sequence exists, it shows loading and asks the view model to
 * delete those items, routing errors to RequestErrorHandler.
 */
package business.beldavo.listeners;

import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

/**
 * 清空失效商品
 */

public class ClearInvalidClickListener implements View.OnClickListener {

    public final BeldaVoListAdapter.InvalidTitleProvider holder;

    public ClearInvalidClickListener(BeldaVoListAdapter.InvalidTitleProvider holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BeldaVoListAdapter.ActionListener actionListener = holder.adapter.actionListener;
        if (actionListener != null) {
            // The cast requires the adapter's action listener to be a CartClearCallback; any other
            // implementation throws ClassCastException here.
            CartClearCallback callback = (CartClearCallback) actionListener;
            // pendingSeq is filled by CartSeqObserver; when it is null or empty the click does
            // nothing.
            if (!TextUtils.isEmpty(callback.activity.pendingSeq)) {
                //删除全部失效商品loading框
                callback.activity.showCommonLoading();
                BeldaVoListActivity activity = callback.activity;
                activity.viewModel.deleteCartGoods(activity.pendingSeq, new RequestErrorHandler(callback));
            }
        }
    }

}
