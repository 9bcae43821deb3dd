/*
 * Shows a cost breakdown as a RecyclerView list of key/value text rows, one for each
 * CostGroupListBean in items. items is a public field with no setter here, so code that assigns it
 * must also call one of the adapter's notify methods before the list redraws.
 */
package order.confirm.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;

import java.util.List;

public class CostGroupAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<OrderConfirmBean.CostGroupListBean> items;

    public CostGroupAdapter(Context context2) {
        this.context = context2;
    }

    /**
     * Every row uses the same layout, and the view type i is ignored.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CostGroupHolder(LayoutInflater.from(this.context).inflate(R.layout.inflate_order_cost_group, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CostGroupHolder holder = (CostGroupHolder) viewHolder;
        // Key and value come from the same entry, so a row always pairs its own label and amount.
        holder.keyView.setText(this.items.get(i).getKey());
        holder.valueView.setText(this.items.get(i).getValue());
    }

    public int getItemCount() {
        List<OrderConfirmBean.CostGroupListBean> list = this.items;
        // A null items counts as an empty list, so the adapter can be attached before data
        // arrives.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class CostGroupHolder extends RecyclerView.ViewHolder {
        public TextView keyView;
        public TextView valueView;

        public CostGroupHolder(View view) {
            super(view);
            this.keyView = view.findViewById(R.id.keyText);
            this.valueView = view.findViewById(R.id.valueText);
        }
    }
}
