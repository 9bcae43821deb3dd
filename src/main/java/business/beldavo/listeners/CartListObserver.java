/*
 * Pushes each new cart list into the adapter, and shows the title bar's right view and the bottom
 * bar only while the list has entries.
 */
package business.beldavo.listeners;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;

import java.util.List;

/**
 * 刷新购物车列表
 */

public class CartListObserver implements Observer<List> {

    public final BeldaVoListActivity activity;

    public CartListObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable List list) {
        activity.adapter.setNewData(list);
        // An empty list hides both controls; one or more items shows them again.
        if (list.size() > 0) {
            activity.titleBar.rightView.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else {
            activity.titleBar.rightView.setVisibility(View.GONE);
            activity.bottomBar.setVisibility(View.GONE);
        }
    }

}
