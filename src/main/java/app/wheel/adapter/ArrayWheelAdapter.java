/*
 * Wheel adapter over a list of LinkageDataBean items; it holds the list by reference, so a caller
 * can swap items and notify observers to refresh the wheel.
 */
package app.wheel.adapter;

import android.content.Context;

import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;

import java.util.ArrayList;

// 绑定数组的数据适配器
public class ArrayWheelAdapter<T extends LinkageDataBean> extends AbstractWheelAdapter {
    // Items
    public ArrayList<T> items;

    public ArrayWheelAdapter(Context context, ArrayList<T> items) {
        super(context);
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }
}//end ArrayWheelAdapter
