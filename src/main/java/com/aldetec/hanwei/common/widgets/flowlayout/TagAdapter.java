package com.aldetec.hanwei.common.widgets.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout. After changing items, call dataObserver.onChanged()
 * (or notifyDataChanged) so the layout builds its tags again.
 */
public abstract class TagAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    public List<T> items;
    public OnDataChangedListener dataObserver;

    public TagAdapter(List<T> items) {
        this.items = items;
    }

    public TagAdapter(T[] items) {
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void notifyDataChanged() {
        if (dataObserver != null) {
            dataObserver.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
