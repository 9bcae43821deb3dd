/*
 * A grid of text tags with selectable cells, built on RecyclerView with a GridLayoutManager.
 * initAttributes reads sizes, spacing, column count and selection mode from XML, then installs the
 * layout manager, a SpacingDecoration and a TagAdapter. Callers pass data through setData, which
 * forwards to the adapter. Selection is kept in the adapter as a list of positions, and clicks are
 * handed to TagClickListener together with the adapter and holder. Call setMultiSelect before
 * setMaxSelectNum and before setData, because both read multiSelect at the time they run.
 */
package com.aldetec.hanwei.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import widget.ui.TagClickListener;

public class MultipleSelectTag extends RecyclerView {
    public Context context;
    public int itemWidth; //每个tag的宽度
    public int itemTextSize; //每个tag的文字大小
    public int itemHeight;//每个tag的高度

    public boolean multiSelect = false;//是否多选
    public boolean responsive = false;//是否是响应式的
    public boolean repeatSelect = true;//是否同一个数据项允许重复选择

    public int maxSelectNum;//最大可选择数

    public int horizontalSpacing;//横向的间距
    public int verticalSpacing;//纵向的间距

    public GridLayoutManager layoutManager;//布局
    public TagAdapter adapter;


    /**
     * Replaces the layout manager. SpacingDecoration reads the outer layoutManager field on every
     * pass, so its edge checks follow the new span count.
     */
    public void setColumnsCount(int count) {
        layoutManager = new GridLayoutManager(context, count);
        setLayoutManager(layoutManager);
    }

    /**
     * Null or empty input is ignored, so the tags already shown stay in place.
     */
    public void setData(Object[] data) {
        if (data != null && data.length != 0) {
            adapter.setItems(Arrays.asList(data));
        }
    }

    public void setData(List data) {
        if (data != null && data.size() != 0) {
            adapter.setItems(data);
        }
    }


    /**
     * Has effect only if multiSelect is already true. In single-select mode the value is dropped,
     * and setItems later forces it to 1.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        if (multiSelect) {
            this.maxSelectNum = maxSelectNum;
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setRepeatSelect(boolean repeatSelect) {
        this.repeatSelect = repeatSelect;
    }


    public void setResponsive(boolean responsive) {
        this.responsive = responsive;
    }


    public interface OnSelectChangedListener {
        void onSelectChanged(List<Integer> selectedPositions);
    }

    public OnSelectChangedListener listener;


    public void setSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }


    public MultipleSelectTag(Context context) {
        super(context);
        initAttributes(context, null);

    }

    public MultipleSelectTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MultipleSelectTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * Defaults when an attribute is absent: width 64dp, height 20dp, text size 0 (keep the
     * layout's size), horizontal spacing 20dp, vertical spacing 11dp, 3 columns, and maxSelectNum
     * -1 (resolved in setItems).
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultipleSelectTag);
        //初始化每个tag的宽度,默认64dp
        itemWidth = array.getDimensionPixelSize(R.styleable.MultipleSelectTag_itemWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics()));

        //初始化每个tag的高度,默认20dp
        itemHeight = array.getDimensionPixelSize(R.styleable.MultipleSelectTag_itemHeight,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        itemTextSize = array.getDimensionPixelSize(R.styleable.MultipleSelectTag_itemTextSize, 0);


        //初始化是否是响应式
        responsive = array.getBoolean(R.styleable.MultipleSelectTag_responsive, responsive);

        //是否多选
        multiSelect = array.getBoolean(R.styleable.MultipleSelectTag_multiSelect, multiSelect);

        //初始化横向间距
        horizontalSpacing = array.getDimensionPixelSize(R.styleable.MultipleSelectTag_horizontalSpacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));

        //初始化纵向间距
        verticalSpacing = array.getDimensionPixelSize(R.styleable.MultipleSelectTag_verticalSpacing, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, getResources().getDisplayMetrics()));

        //初始化列数
        int columns = array.getInt(R.styleable.MultipleSelectTag_columns, 3);
        maxSelectNum = array.getInt(R.styleable.MultipleSelectTag_maxSelectNum, -1);

        this.layoutManager = new GridLayoutManager(context, columns);
        setLayoutManager(layoutManager);
        // The decoration is added only here, so setColumnsCount does not stack another one.
        addItemDecoration(new SpacingDecoration(horizontalSpacing, verticalSpacing));
        adapter = new TagAdapter(context);
        setAdapter(adapter);

        setBackgroundColor(Color.parseColor("#ffffff"));

        // The TypedArray is recycled only after every attribute has been read.
        array.recycle();
    }


    public class SpacingDecoration extends ItemDecoration {
        public int horizontalSpacing;
        public int verticalSpacing;

        public SpacingDecoration(int horizontalSpacing, int verticalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {

            // Uses layout position, so the edge checks match where the item is actually placed in
            // the grid.
            int itemPosition = parent.getChildLayoutPosition(view);

            int columnCount = layoutManager.getSpanCount(); // 列数
            int totalCount = layoutManager.getItemCount();  // item总数

            //判断这个view是否在最后一行
            boolean lastRow = (totalCount % layoutManager.getSpanCount() == 0) ? itemPosition > totalCount - layoutManager.getSpanCount() - 1 : itemPosition > totalCount - totalCount % columnCount - 1;

            // 计算这个view是不是在最后一列 ：即viewPosition+1是不是columnCount的整数倍 如果是整数倍就不加右侧间距
            boolean rightEdge = ((itemPosition + 1) % columnCount == 0);
            int column = itemPosition % columnCount;// 这个view是第几列了

            // This clears the padding of the whole RecyclerView, not of the item, and it runs on
            // every offset query.
            if (responsive) {
                setPadding(0, 0, 0, 0);
            }

            // 最后一列没有右侧间距，多于一行时最后一行没有底部间距
            outRect.set(0, 0, rightEdge ? 0 : horizontalSpacing, (totalCount > columnCount && lastRow)?0:verticalSpacing);


        }

    }

    public class TagAdapter extends Adapter {
        public final MultipleSelectTag tagView = MultipleSelectTag.this;
        public List<Object> items = new ArrayList<>();
        public List<Integer> selectedPositions = new ArrayList<>();
        public Context context;

        public TagAdapter(Context context) {
            this.context = context;
        }

        /**
         * Resolves the selection limit from the mode in force now. With multiSelect on and the
         * limit still -1, 5 items give a limit of 5. The limit is not recomputed on later calls,
         * because it is no longer -1.
         */
        public void setItems(List<Object> items) {
            if (!multiSelect) {
                maxSelectNum = 1;
            } else {
                if (maxSelectNum == -1) {
                    maxSelectNum = items.size();
                }
            }
            // The contents are copied into this adapter's own list, so later changes to the
            // caller's list do not change the displayed tags. selectedPositions is not cleared
            // here.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            Object o = items.get(position);
            if (o != null) {
                itemHolder.textView.setText(o.toString());
            }
            // Highlighting comes only from whether this position is in selectedPositions, so a
            // recycled view never keeps an old selected state.
            itemHolder.textView.setSelected(selectedPositions.contains(position));

            // A new listener is attached on each bind. It receives the adapter, which gives it the
            // selection list and the outer view through tagView.
            itemHolder.textView.setOnClickListener(new TagClickListener(this, itemHolder));
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.common_view_select_tag, parent, false);

            ViewGroup.LayoutParams params = tv.getLayoutParams();
            //响应式时宽度撑满，否则使用固定宽度
            if (responsive) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = itemWidth;
            }

            params.height = itemHeight;
            tv.setLayoutParams(params);
            // The size is set in pixels, because getDimensionPixelSize already converted the
            // attribute value.
            if (itemTextSize > 0) {  //当且仅当自定义了文字大小时才修改
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
            }
            return new ItemHolder(tv);
        }
    }


    public class ItemHolder extends ViewHolder {
        public TextView textView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Assumes the inflated layout's root view is a TextView. onCreateViewHolder makes the
            // same cast.
            textView = (TextView) itemView;
        }

    }

    /**
     * Returns the adapter's own list, not a copy, so changing it changes the selection directly.
     */
    public List<Integer> getSelected() {
        return adapter.selectedPositions;
    }


    /**
     * Appends the position exactly as given, without checking maxSelectNum or duplicates, then
     * rebinds every item.
     */
    public void selectItem(int position){
        adapter.selectedPositions.add(position);
        adapter.notifyDataSetChanged();

    }

}
