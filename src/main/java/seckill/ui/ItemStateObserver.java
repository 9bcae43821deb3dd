/*
 * Records each key and flag update into the activity's loadingStates map, replacing any earlier
 * flag for the same key; null updates are ignored.
 */
package seckill.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListActivity;

import seckill.state.ItemState;

public class ItemStateObserver implements Observer {
    public final SecKillListActivity activity;

    public ItemStateObserver(SecKillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ItemState it = (ItemState) value;
        if (it != null) {
            this.activity.loadingStates.put(it.getKey(), it.getValue());
        }
    }
}
