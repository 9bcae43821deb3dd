/*
 * Feeds a list of region beans to a list view, one plain text row per region showing its name. A
 * row is coloured by whether it is the selected one, and the selection is kept only as an index.
 * setmProList resets the index to -1 and refreshes, while updateSelectedPosition changes it
 * without refreshing, so the caller must call notifyDataSetChanged for the colours to change.
 */
package com.telrozo.hanwei.widget.addresspicker.dialogfragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrozo.hanwei.widget.addresspicker.bean.RegionListBean;

import java.util.List;

/**
 * The rows of one level of the address picker (provinces, cities, districts or streets); the
 * selected row is shown in the accent colour. -1 means no row is selected.
 */
public class ProvinceAdapter extends BaseAdapter {

    public static final int SELECTED_COLOR = Color.parseColor("#FF3A3A");
    public static final int NORMAL_COLOR = Color.parseColor("#333333");

    public Context context;
    public List<RegionListBean.RegionBean> mProList;
    public int selectedPosition = -1;

    public ProvinceAdapter(Context context, List<RegionListBean.RegionBean> list) {
        this.context = context;
        this.mProList = list;
    }

    public void setmProList(List<RegionListBean.RegionBean> list) {
        this.mProList = list;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void updateSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return mProList == null ? 0 : mProList.size();
    }

    @Override
    public RegionListBean.RegionBean getItem(int position) {
        // A negative or out-of-range position, or a null list, gives null, which getView shows as
        // an empty row.
        return mProList == null || position < 0 || position >= mProList.size() ? null : mProList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row;
        // A recycled view is reused only when it is a TextView. Otherwise a new row is built with
        // 12 dp padding and a doubled left padding of 24 dp.
        if (convertView instanceof TextView) {
            row = (TextView) convertView;
        } else {
            row = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            row.setPadding(padding + padding, padding, padding, padding);
            row.setTextSize(14);
            row.setGravity(Gravity.CENTER_VERTICAL);
        }
        RegionListBean.RegionBean bean = getItem(position);
        row.setText(bean == null ? "" : bean.getName());
        // The colour is set on every bind because a reused row may still carry the selected
        // colour.
        row.setTextColor(position == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        return row;
    }
}
