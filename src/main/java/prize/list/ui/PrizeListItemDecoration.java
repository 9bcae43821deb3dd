/*
 * Adds a 10 dp gap above every item of a RecyclerView, converting it to pixels with the activity
 * as context.
 */
package prize.list.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.business.prize.prizelist.ui.PrizeListActivity;

import app.util.ServiceFactory;

public class PrizeListItemDecoration extends RecyclerView.ItemDecoration {

    public final PrizeListActivity activity;

    public PrizeListItemDecoration(PrizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the top offset is set, so the first item also gets the gap and the last item has
        // none below it.
        outRect.set(0, ServiceFactory.dp2px(activity, 10.0F), 0, 0);
    }
}
