/*
 * Lists the lines of a return's breakdown; each row shows a name and an amount taken straight from
 * its bean. The list is a public field filled by the caller, and the adapter reports zero rows
 * while it is null.
 */
package aftermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.ConfirmReturnBean;

import java.util.List;

/**
 * 类名: ReturnDetailAdapter</br>
 * 描述: 退货明细列表 </br>
 */
public class ReturnDetailAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Assigned directly by the caller. Nothing here notifies the adapter, so the caller must
     * refresh it after assigning a new list.
     */
    public List<ConfirmReturnBean.ReturnDetailBean> details;


    public ReturnDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.item_return_detail, parent, false);
        return new DetailViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder viewHolder = ((DetailViewHolder) holder);
        viewHolder.nameView.setText(details.get(position).getName());
        viewHolder.amountView.setText(details.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return details == null ? 0 : details.size();
    }


    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView amountView;

        public DetailViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.detail_name);
            amountView = itemView.findViewById(R.id.detail_amount);
        }
    }
}
