/*
 * Forwards the empty flag from status updates to the activity's banner scroll setting.
 */
package seckill.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.seckill.seckilllist.ui.SecKillListActivity;

import seckill.state.SecKillStatus;

public class EmptyStateObserver implements Observer {
    public final SecKillListActivity activity;

    public EmptyStateObserver(SecKillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        SecKillStatus it = (SecKillStatus) value;
        // Only a non-null status with the flag set reaches the activity, so the call always passes
        // true; false updates change nothing.
        if (it != null && it.empty) {
            boolean empty = it.empty;
            this.activity.setBannerScrollFlags(empty);
        }
    }
}
