/*
 * RecyclerView adapter that shows a list of one-entry maps as key/value rows using
 * report_detail_item. The first key in each map's iteration order is the label and its value is
 * the tag text. An empty value switches both texts and the tag background to one style, and any
 * other value uses the default style. The list is given at construction and read directly, so it
 * must not be null.
 */
package hpv.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.telrozo.hanwei.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class KeyValueAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Map<String,String>> items;

    public KeyValueAdapter(Context context, List<Map<String,String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        KeyValueViewHolder viewHolder = (KeyValueViewHolder)holder;
        Set<String> keySet = items.get(i).keySet();
        // Only keys[0] is used, so a map with several entries shows just one, chosen by the map's
        // iteration order. An empty map throws ArrayIndexOutOfBoundsException here.
        String[] keys =  keySet.toArray(new String[keySet.size()]);
        // A null value would throw NullPointerException at equals. Both branches set both text
        // colours and the background, so a recycled row is fully restyled.
        if (items.get(i).get(keys[0]).equals("")) {
            viewHolder.keyView.setTextColor(ContextCompat.getColor(context, R.color.hpv_result_color_5));
            viewHolder.valueView.setTextColor(ContextCompat.getColor(context, R.color.hpv_result_color_5));
            viewHolder.valueView.setBackground(ContextCompat.getDrawable(context, R.drawable.hpv_result_tag_2));
        } else {
            viewHolder.keyView.setTextColor(ContextCompat.getColor(context, R.color.result_color));
            viewHolder.valueView.setTextColor(ContextCompat.getColor(context, R.color.result_color));
            viewHolder.valueView.setBackground(ContextCompat.getDrawable(context, R.drawable.hpv_result_tag));
        }
        viewHolder.keyView.setText(keys[0]);
        viewHolder.valueView.setText(items.get(i).get(keys[0]));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_detail_item, viewGroup, false);
        return new KeyValueViewHolder(view);
    }

    /**
     * Holder that caches the key and value views, looked up once per inflated row.
     */
    public class KeyValueViewHolder extends RecyclerView.ViewHolder {
        public TextView keyView;
        public TextView valueView;

        public KeyValueViewHolder(View view) {
            super(view);

            keyView =   view.findViewById(R.id.report_detail_key);
            valueView = view.findViewById(R.id.report_detail_value);
        }
    }
}
