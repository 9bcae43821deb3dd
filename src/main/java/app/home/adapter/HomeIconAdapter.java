/*
 * Outer list of the home icon area, where each item is one HomeIconBean.ListBean. Binding an item
 * sets up a nested vertical RecyclerView whose HomeIconRowAdapter receives that item's icons split
 * into rows of up to three. setData replaces the list and refreshes it, and every bind creates a
 * fresh row adapter and layout manager for its holder.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.home.model.HomeIconBean;

import java.util.ArrayList;
import java.util.List;

import common.rx.RxHelper;

public class HomeIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HomeIconBean.ListBean> items;
    public Context context;

    public HomeIconAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument becomes an empty list, so the adapter then shows zero items.
     */
    public void setData(List<HomeIconBean.ListBean> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconListHolder iconListHolder = (IconListHolder) holder;
        if (items == null || items.size() == 0) {
            iconListHolder.recyclerView.setVisibility(View.GONE);
            return;
        }
        iconListHolder.recyclerView.setVisibility(View.VISIBLE);
        HomeIconRowAdapter homeIconRowAdapter = new HomeIconRowAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        iconListHolder.recyclerView.setLayoutManager(linearLayoutManager);
        iconListHolder.recyclerView.setAdapter(homeIconRowAdapter);
        // The rows are subList views of the item's own list, not copies, so they change if that
        // list changes.
        List<List<HomeIconBean.ListBean.SubListBean>> rows = new ArrayList<>();
        if (items.get(position).getSubList() != null) {
            int size = items.get(position).getSubList().size();
            // Split the icons into rows of at most three
            if (size > 3) {
                // Worked example: 7 icons give division 2, so the loop adds indexes 0-2 and 3-5,
                // and the leftover check adds index 6 as a one-icon row. With 6 icons the result
                // is two full rows and no leftover.
                int division = Math.abs(size / 3);
                for (int i = 1; i < division + 1; i++) {
                    List<HomeIconBean.ListBean.SubListBean> list = items.get(position).getSubList().subList((i - 1) * 3, i * 3);
                    rows.add(list);
                }
                if (size - division * 3 > 0) {
                    List<HomeIconBean.ListBean.SubListBean> list = items.get(position).getSubList().subList(division * 3, size);
                    rows.add(list);
                }
            } else {
                // Three or fewer icons, including an empty list, become a single row, and that
                // row's size sets its view type.
                rows.add(items.get(position).getSubList());
            }
            homeIconRowAdapter.rows = rows;
            homeIconRowAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = RxHelper.inflate(parent, R.layout.home_recycler_item, parent, false);
        return new IconListHolder(itemView);
    }


    /**
     * Holds the nested RecyclerView that displays the rows.
     */
    public class IconListHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public IconListHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycle_view_content);
        }
    }


}
