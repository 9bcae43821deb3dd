/*
 * Item decoration that reserves a strip below each row in getItemOffsets and paints it in onDraw;
 * Builder supplies a default colour.
 */
package lib.app.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given height (px) and colour under every row of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final int height;
    public final Paint paint = new Paint();

    public DividerDecoration(Context context, int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    public DividerDecoration(int height, int color) {
        this(null, height, color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, the last included, gets height px of extra bottom space, so the list's total
        // height grows by height for each row.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are painted, and each strip spans the list width inside its left
        // and right padding, from the child's bottom down by height px.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height, paint);
        }
    }

    /** A divider of height px in light grey. */
    public static class Builder {
        public final int height;
        /**
         * Default colour, which callers can change before build().
         */
        public int color = 0xFFEEEEEE;

        public Builder(int height) {
            this.height = height;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }
}
