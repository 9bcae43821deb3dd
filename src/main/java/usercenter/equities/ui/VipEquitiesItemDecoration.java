/*
 * Gives every grid item a left and right inset of spacing pixels through getItemOffsets, leaving
 * top and bottom at zero.
 */
package usercenter.equities.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class VipEquitiesItemDecoration extends RecyclerView.ItemDecoration{

    public int spacing;

    public VipEquitiesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The default implementation zeroes the rect first, so only the sides set below are
        // non-zero.
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed can report -1 here; -1 % 2 is -1 in Java, so it takes the odd
        // branch.
        int position = parent.getChildAdapterPosition(view);
        outRect.right = spacing;
        outRect.left = spacing;
        if (position % 2 == 0) {
            outRect.right = spacing;
        } else {
            outRect.left = spacing;
        }
    }
}
