/*
 * Shows search suggestions in a RecyclerView, one row per SearchBean with its keyword as the
 * title. Each bound row gets a SearchResultClickListener that finds the bean's position and
 * forwards it to itemClickListener, which callers assign directly on the public field.
 */
package search.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.search.model.SearchListBean.SearchBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    public BaseActivity context;
    public List<SearchBean> items;
    /**
     * May stay null, in which case taps on rows are ignored.
     */
    public OnItemClickListener itemClickListener;

    public SearchResultAdapter(BaseActivity context, List<SearchBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultViewHolder viewHolder = (SearchResultViewHolder)holder;
        SearchBean bean = items.get(position);
        // Null entries are skipped, so such a row keeps the text and click listener from its
        // previous binding.
        if (bean != null){
            viewHolder.titleView.setText(bean.getKeyWord());
            // A new listener is made on each bind so it refers to the bean now shown in this row.
            viewHolder.container.setOnClickListener(new SearchResultClickListener(this, bean));
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the view, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        return new SearchResultViewHolder(view);
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public LinearLayout container;

        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_search_title);
            container = itemView.findViewById(R.id.ll_search_container);
        }
    }

    /**
     * Receives the position of the tapped suggestion.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }

}
