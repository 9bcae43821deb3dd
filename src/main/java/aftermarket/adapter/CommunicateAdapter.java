/*
 * Shows a list of communication records in a RecyclerView, one row per item, each row filling four
 * text fields: name, title, content and time. onCreateViewHolder inflates the item_communicate
 * layout and wraps it in a CommunicateViewHolder that looks up the four TextViews once.
 * onBindViewHolder casts the holder back and copies the four strings from the item at that
 * position. A null list is shown as zero rows.
 */
package aftermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;

import java.util.ArrayList;

public class CommunicateAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Held by reference and read on every bind, so later changes to this list appear only after
     * the adapter is notified.
     */
    public ArrayList<AfterMarketDetailBean.CommunicateBean> items;

    public CommunicateAdapter(Context context, ArrayList<AfterMarketDetailBean.CommunicateBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never reads the list.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only CommunicateViewHolder, whatever
        // the viewType.
        CommunicateViewHolder viewHolder = (CommunicateViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).getName());
        viewHolder.titleView.setText(items.get(position).getTitle());
        viewHolder.contentView.setText(items.get(position).getContent());
        viewHolder.timeView.setText(items.get(position).getTime());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 沟通记录条目布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_communicate, parent, false);
        return new CommunicateViewHolder(view);
    }

    /**
     * Caches the row's four TextViews so each bind only sets text and does not search the view
     * tree again.
     */
    public class CommunicateViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView contentView;
        public TextView titleView;
        public TextView timeView;

        public CommunicateViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.communicate_name_view);
            titleView = view.findViewById(R.id.communicate_title_view);
            contentView = view.findViewById(R.id.communicate_content_view);
            timeView = view.findViewById(R.id.communicate_time_view);
        }
    }
}
