package brand.live.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telrozo.hanwei.business.brand.ui.LiveRoomFragment;

/**
 * Grid layout manager that turns off vertical scrolling, so the RecyclerView using it never
 * scrolls vertically by itself. The span count goes straight to GridLayoutManager.
 */
public class LiveGridLayoutManager extends GridLayoutManager {
    public LiveGridLayoutManager(LiveRoomFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
