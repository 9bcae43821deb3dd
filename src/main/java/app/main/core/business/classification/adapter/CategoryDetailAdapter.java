/*
 * Shows one category as a single RecyclerView. Row 0 is a banner for the category itself. Each
 * child category then takes two rows: first a grid row bound to the child, then a list row. The
 * list row shows the child's own children through a nested ChildItemAdapter. The adapter reads
 * category on every count and bind, so it must be set before the list is laid out.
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

import app.main.core.business.classification.adapter.holder.CategoryBannerViewHolder;
import app.main.core.business.classification.adapter.holder.CategoryDetailViewHolder;
import app.main.core.business.classification.adapter.holder.CategoryGridViewHolder;
import app.main.core.business.classification.adapter.holder.ChildListViewHolder;

import java.util.List;

public class CategoryDetailAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must be non-null with a non-null child list before the RecyclerView asks for a count, since
     * getItemCount dereferences both.
     */
    public ClassificationBean.ListBean category;

    public CategoryDetailAdapter(Context context){
        this.context=context;
    }

    // a banner row, then a grid row and a list row for each child category
    @Override
    public int getItemCount() {
        // For example, 3 children give 1 + 3*2 = 7 rows; no children still give the single banner
        // row.
        return  1+category.getChild().size()*2;
    }

    /**
     * Maps positions to types: 0 is the banner, odd positions are grid rows (1) and even positions
     * above 0 are list rows (2); positions 1 and 2 belong to child 0, and positions 3 and 4 to
     * child 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }else if(position%2==0){
            return 2;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder is cast to CategoryDetailViewHolder first, so all three holder classes must
        // share that type or this throws.
        CategoryDetailViewHolder holder= (CategoryDetailViewHolder) viewHolder;
        if(holder instanceof ChildListViewHolder){
            ChildListViewHolder childHolder= (ChildListViewHolder) holder;
            // (i-1)/2 maps list row 4 to child 1, the same child as grid row 3, since integer
            // division gives (3-1)/2 = 1 too.
            ClassificationBean.ListBean.ChildBeanX child = category.getChild().get((i-1)/2);
            ChildItemAdapter adapter = childHolder.adapter;
            List<ClassificationBean.ListBean.ChildBeanX.ChildBean> items = child.getChild();
            // Holders are recycled between children, so the nested list is emptied first;
            // otherwise the previous child's entries would stay visible.
            if(adapter.items.size()>0){
                adapter.items.clear();
            }
            if(items!=null&&items.size()!=0){
                adapter.items.addAll(items);
            }
            // Notifies even when the new child has no entries, so a recycled list row is shown
            // empty rather than stale.
            adapter.notifyDataSetChanged();
        }else if(holder instanceof CategoryBannerViewHolder){
            CategoryBannerViewHolder bannerViewHolder= (CategoryBannerViewHolder) holder;
            bannerViewHolder.bind(category);
        }else if(holder instanceof  CategoryGridViewHolder){
            CategoryGridViewHolder gridHolder=(CategoryGridViewHolder) holder;
            // Same index arithmetic as the list branch: grid row 1 gives (1-1)/2 = 0.
            ClassificationBean.ListBean.ChildBeanX child = category.getChild().get((i-1)/2);
            gridHolder.bind(child);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i){
            case 0:{
                View root= LayoutInflater.from(context).inflate(R.layout.layout_item_category_banner,viewGroup,false);
                return new CategoryBannerViewHolder(root);
            }
            case 1:{
                View root= LayoutInflater.from(context).inflate(R.layout.layout_item_category_item,viewGroup,false);
                return new CategoryGridViewHolder(root);
            }
            case 2:{
                View root= LayoutInflater.from(context).inflate(R.layout.layout_item_category_list,viewGroup,false);
                return new ChildListViewHolder(root);
            }
        }
        // Reached only for view types outside 0 to 2, which getItemViewType never returns.
        return null;
    }
}
