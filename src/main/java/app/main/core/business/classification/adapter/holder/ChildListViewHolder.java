/*
 * Holds a nested grid of third-level categories whose adapter the holder creates itself.
 */
package app.main.core.business.classification.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;

import app.main.core.business.classification.adapter.ChildItemAdapter;

/**
 * The grid of third-level categories under a second-level one, three a row.
 */
public class ChildListViewHolder extends CategoryDetailViewHolder {
    public RecyclerView recyclerView;
    public ChildItemAdapter adapter;

    public ChildListViewHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv_category_child);
        // The span count is fixed at three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // Created once per holder and kept when the holder is recycled, so binding only has to
        // give it new data.
        adapter = new ChildItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }
}
