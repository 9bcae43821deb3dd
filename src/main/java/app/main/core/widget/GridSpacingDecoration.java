/*
 * Gives each grid cell left, right, top and bottom offsets from its column and row, computed from
 * the adapter position. onDraw repeats that offset calculation for every visible child and fills
 * the cell plus its gaps with the divider. The builder reads sizes from dimension resources;
 * setting a margin turns on the edge gaps.
 */
package app.main.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid list. With includeEdge the outer edges get a gap too: the
 * margin, or the spacing itself when margin is negative. A non-null divider paints the gaps.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;
    /**
     * Below zero means the outer edges reuse the spacing instead; the builder starts at -1.
     */
    public final int margin;
    public final boolean includeEdge;
    /**
     * When null, nothing is drawn and only the gaps remain.
     */
    public final Drawable divider;

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int margin,
                                 boolean includeEdge, Drawable divider) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.margin = margin;
        this.includeEdge = includeEdge;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (such as one being removed) keeps zero offsets.
        if (position < 0) {
            return;
        }
        // Any layout that is not a grid is treated as one column.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Taken from the adapter position alone, so each item counts as one span wide and rows are
        // filled in order.
        int column = position % spanCount;
        int edge = margin < 0 ? horizontalSpacing : margin;
        if (includeEdge) {
            // Each cell takes its share of the two edges and of the inner gaps, so all cells stay
            // the same width: with 2 columns, spacing 10 and edge 10, both cells get 10 and 5.
            int total = edge * 2 + horizontalSpacing * (spanCount - 1);
            int share = total / spanCount;
            // With 3 columns, spacing 12 and edge 6: total 36, share 12, and every column gets
            // left 6 and right 6, so inner gaps are 12 and both edges 6.
            outRect.left = edge + column * (horizontalSpacing - share);
            outRect.right = share - outRect.left;
            // Only the first row gets a top gap; every row gets a bottom gap, which doubles as the
            // gap to the next row.
            if (position < spanCount) {
                outRect.top = margin < 0 ? verticalSpacing : margin;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // With 3 columns and spacing 12: columns get left 0, 4, 8 and right 8, 4, 0, so every
            // cell loses 8 and inner gaps are 12. Integer division can make shares differ by one.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Without edges, rows after the first get a top gap and the first row gets none.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // ItemDecoration.onDraw paints under the children, so the divider shows only in the gaps
        // around each cell.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            android.graphics.Rect offsets = new android.graphics.Rect();
            // Offsets are worked out again for each child so the painted area matches the gaps
            // exactly.
            getItemOffsets(offsets, child, parent, state);
            divider.setBounds(child.getLeft() - offsets.left, child.getTop() - offsets.top,
                    child.getRight() + offsets.right, child.getBottom() + offsets.bottom);
            divider.draw(c);
        }
    }

    /**
     * Builds a decoration from dimension and colour resources.
     */
    public static class GridSpacingBuilder {
        public final Context context;
        public int horizontalSpacing;
        public int verticalSpacing;
        /**
         * -1 keeps the spacing as the edge gap until setMargin is called.
         */
        public int margin = -1;
        public boolean includeEdge;
        public Drawable divider;

        public GridSpacingBuilder(Context context) {
            this.context = context;
        }

        public GridSpacingBuilder setHorizontalSpacing(int dimenRes) {
            horizontalSpacing = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public GridSpacingBuilder setVerticalSpacing(int dimenRes) {
            verticalSpacing = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public GridSpacingBuilder setSpacing(int dimenRes) {
            return setHorizontalSpacing(dimenRes).setVerticalSpacing(dimenRes);
        }

        public GridSpacingBuilder setMargin(int dimenRes) {
            margin = context.getResources().getDimensionPixelSize(dimenRes);
            // A margin always turns on edge gaps; there is no other builder method for
            // includeEdge.
            includeEdge = true;
            return this;
        }

        public GridSpacingBuilder setColor(int colorRes) {
            divider = new ColorDrawable(context.getResources().getColor(colorRes));
            return this;
        }

        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(horizontalSpacing, verticalSpacing, margin, includeEdge, divider);
        }
    }
}
