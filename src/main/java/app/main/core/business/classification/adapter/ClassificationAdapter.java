/*
 * Shows the top-level categories as a tab list with one row per entry. Each row is bound with its
 * position and the shared click listener, so the holder decides how a tap is reported. The
 * selected state lives in the items themselves, as a clicked flag on each bean.
 * ClassificationPageChangeListener sets those flags and refreshes this adapter when the pager
 * moves.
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

import app.main.core.business.classification.adapter.holder.CategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Public and mutated from outside; the tab selection is stored as flags on these beans, not in
     * the adapter.
     */
    public List<ClassificationBean.ListBean> items=new ArrayList<>();
    /**
     * May still be null when rows are bound; it is passed through to the holder unchanged.
     */
    public ItemClickListener listener;

    public ClassificationAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder classificationViewHolder= (CategoryViewHolder) holder;
        ClassificationBean.ListBean item=items.get(position);
        // The position is passed along with the bean so a click can report which tab was chosen.
        classificationViewHolder.bind(item,position,listener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.layout_item_classification_tab,parent,false);
        return new CategoryViewHolder(root);
    }

    /**
     * Implemented by the screen to react to a tab tap with both the row position and its category.
     */
    public interface ItemClickListener{
        void onItemClick(int position,ClassificationBean.ListBean bean);
    }
}
