/*
 * Builds and reuses the text rows that a wheel shows for each index. The constructor reads the row
 * padding and an inflater from the context. getView creates a row once through createItemView,
 * caches its TextView in a ViewHolder kept as the view tag, and on every call writes the value of
 * the item at that index. Rows built in code (itemResourceId -1) are styled by configureTextView
 * from config, which falls back to a fresh PickerConfig when none was set.
 */
package app.wheel.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.timepickerdialog.config.LinkageDataBean;
import e.k.a.a.g.wheel.config.PickerConfig;

// 数据适配器的基类，实现了convertView的复用
public abstract class AbstractWheelAdapter extends BaseObservableAdapter {
    // Text settings
    public int padding = 0;
    public PickerConfig config;
    // Context
    public Context context;
    // Layout inflater
    public LayoutInflater inflater;

    // Items resources
    public int itemResourceId;
    public int textViewId;

    // Empty items resources
    public int emptyItemResourceId;

    public AbstractWheelAdapter(Context context) {
        this.context = context;
        // -1 means no layout resource, so createItemView builds a bare TextView; textViewId 0
        // means the row itself is the TextView.
        itemResourceId = -1;
        textViewId = 0;
        this.padding = context.getResources().getDimensionPixelSize(R.dimen.common_dp_transition_12);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //获取item视图
    public View getView(int index, View convertView, ViewGroup parent, int spec) {
        // The cast below works only when this adapter is an ArrayWheelAdapter; negative or
        // out-of-range indexes return convertView unchanged, which is null when none was passed
        // in.
        if (index >= 0) {
            ArrayWheelAdapter<?> arrayAdapter = (ArrayWheelAdapter<?>) this;
            if (index < arrayAdapter.getItemsCount()) {
                ViewHolder holder;
                if (convertView == null) {
                    convertView = createItemView(itemResourceId, parent);
                    holder = new ViewHolder();
                    try {
                        // With a custom layout, textViewId picks the inner TextView; with id 0 the
                        // row must itself be a TextView, otherwise holder.textView stays null and
                        // no text is written.
                        if (textViewId == 0 && convertView instanceof TextView) {
                            holder.textView = (TextView) convertView;
                        } else if (textViewId != 0) {
                            holder.textView = convertView.findViewById(textViewId);
                        }
                    } catch (ClassCastException e) {
                        throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
                    }

                    convertView.setTag(holder);

                    // Inflated layouts keep their own styling; only rows made in code get color,
                    // gravity, padding and size here.
                    if (itemResourceId == -1) {
                        configureTextView(holder.textView);
                    }
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                if (holder.textView != null) {
                    String text;
                    if (index >= 0 && index < arrayAdapter.items.size()) {
                        LinkageDataBean item = arrayAdapter.items.get(index);
                        if (item instanceof LinkageDataBean) {
                            text = item.getValue();
                        } else {
                            text = item.getValue();
                        }
                    } else {
                        text = "";
                    }
                    // An item whose value is null shows an empty row instead of the text "null".
                    if (text == null) {
                        text = "";
                    }

                    holder.textView.setText(text);
                }
            }
        }

        return convertView;
    }

    //item文字配置
    public void configureTextView(TextView textView) {
        if (config == null) {
            config = new PickerConfig();
        }
        textView.setTextColor(config.textColor);
        textView.setGravity(Gravity.CENTER);
        // Only vertical padding is applied, from the dimension read in the constructor; the int
        // textSize is taken in scaled pixels, so 16 gives 16sp.
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(config.textSize);
        textView.setLines(1);
    }

    public final View createItemView(int itemResourceId, ViewGroup parent) {
        switch (itemResourceId) {
            case -1:
                return new TextView(context);
            case 0:
                return null;
            default:
                return inflater.inflate(itemResourceId, parent, false);
        }
    }

    public class ViewHolder {
        public TextView textView;
    }

}//end AbstractWheelAdapter
