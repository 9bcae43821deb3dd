/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would pass
 * the available width. Each layout pass scraps the attached views and then measures and places
 * every item, starting from position 0. The running x position, y position and tallest height in
 * the current row carry the placement from one item to the next.
 */
package com.telrozo.hanwei.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to wrap_content in both directions.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //将所有item从Recycler中移除
        detachAndScrapAttachedViews(recycler);
        //获取当前可用宽度
        int width = getWidth();
        //用于记录每一行绘制的view的最大高度
        int mline_height = 0;
        int positionX = 0;
        int positionY = 0;
        int right;
        // Each pass lays out every item, including items below the visible height.
        for(int i=0;i < getItemCount();i++){
            //取出一个view
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v,0,0);
            int v_width = getDecoratedMeasuredWidth(v);
            int v_height = getDecoratedMeasuredHeight(v);
            //累加每个view的width
            positionX = positionX + v_width;
            //当还有空间时执行
            if(positionX <= width){
                // The item fits in the current row, so its left edge is the running x minus its
                // own width.
                right = positionX - v_width;
                //绘制到Recycler上
                layoutDecorated(v,right,positionY,positionX,positionY+v_height);
                //更新mline_height
                mline_height = Math.max(mline_height,v_height);
            }else {
                //开启新的一行，先更新当前行的最高坐标
                if (mline_height == 0){
                    // A row height of 0 here means the row holds no item yet, so the item's own
                    // height is used; for example, a 400x50 first item in a 300 px width is placed
                    // at y 50.
                    mline_height = mline_height + v_height;
                }
                positionY = positionY + mline_height;
                //绘制这个view到Recycler上
                layoutDecorated(v,0,positionY,v_width,positionY+v_height);
                //重新初始化右边到第一个view的宽度、view的高度，line_height下一行再更新
                mline_height = v_height;
                // The overflowing item starts the new row, which resets x to its width and the row
                // height to its height; for example, in width 300, items 200 and 150 wide put the
                // second at x 0 one row down.
                positionX = v_width;
           }
        }
    }
}
