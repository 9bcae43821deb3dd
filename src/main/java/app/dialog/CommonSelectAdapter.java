/*
 * Shows a RecyclerView list of text rows, each with its title and a selected or unselected icon
 * glyph. The adapter only renders each bean's selection flag and reports row taps by position
 * through OnItemClickListener. It never changes the flags itself, so the owner must update the
 * beans and notify the adapter to move the selection.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.widget.dialog.CommonBottomSelectBean;

import java.util.List;
import androidx.core.content.ContextCompat;

public class CommonSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CommonBottomSelectBean> items;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener itemClickListener;

    public CommonSelectAdapter(Context context, List<CommonBottomSelectBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_select, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.titleText.setText(items.get(position).getItemText());

        // Only a flag of 0 counts as unselected; any other value, for example 1, shows the solid
        // glyph in red.
        if(items.get(position).getIsSelected() == 0){
            viewHolder.statusText.setText(R.string.icon_font_unselect);
            viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_grey));
        }else{
            viewHolder.statusText.setText(R.string.icon_font_select_solid);
            viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_red));
        }

        // The reported position is the one captured at bind time, so it stays correct only if rows
        // are rebound after the list changes.
        viewHolder.itemLayout.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and shows no rows.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the layout must define all
     * three ids looked up below.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView statusText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.common_select_item_layout);
            titleText = itemView.findViewById(R.id.common_select_title_text);
            statusText = itemView.findViewById(R.id.common_select_status_text);
        }

    }

}
