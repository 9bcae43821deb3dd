/*
 * Shows a flat list of a child category's own entries, one row layout per entry. The items list is
 * public and filled from outside by CategoryDetailAdapter. The code that changes it must call
 * notifyDataSetChanged afterwards, because this class never notifies on its own.
 */
package app.main.core.business.classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.main.core.business.classification.adapter.holder.ChildViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChildItemAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Mutated in place by the owning adapter rather than replaced, so this list instance lives as
     * long as the adapter.
     */
    public List<ClassificationBean.ListBean.ChildBeanX.ChildBean> items=new ArrayList<>();

    public ChildItemAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder= (ChildViewHolder) holder;
        // Position indexes items directly, so items must not change between a notify call and the
        // next bind.
        viewHolder.bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout because getItemViewType is not overridden.
        View root=LayoutInflater.from(context).inflate(R.layout.layout_item_category_child,parent,false);
        return new ChildViewHolder(root);
    }
}
