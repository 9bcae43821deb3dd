/*
 * Pushes each new list of rotation messages into the activity's flipper adapter and then notifies
 * the adapter's data-changed listener, so the marquee can redraw with the new entries.
 */
package app.bargain.listener;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainMessageListBean;
import com.telrozo.hanwei.business.bargain.bargainlist.ui.BargainListActivity;

import java.util.List;

import widget.ui.marquee.FlipperAdapter;

public class BargainListItemsObserver implements Observer {

    public final BargainListActivity activity;

    public BargainListItemsObserver(BargainListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        // The LiveData value arrives untyped and is cast to the message list; a null value is
        // stored as null data.
        List<BargainMessageListBean.ListBean> beans = (List<BargainMessageListBean.ListBean>) object;
        FlipperAdapter flipperAdapter = activity.flipperAdapter;
        flipperAdapter.data = beans;
        // When no listener is attached, the list is only stored and nothing is redrawn now.
        FlipperAdapter.OnDataChangedListener listener = flipperAdapter.dataChangedListener;
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
