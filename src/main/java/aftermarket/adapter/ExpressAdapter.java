/*
 * Lists express companies in a RecyclerView, mixing heading rows with selectable company rows. A
 * bean with a non-empty title is drawn as a grey heading with no click action. A bean with an
 * empty title shows its company name on white and, when tapped, hands its company number and name
 * to the listener. The caller sets the list and listener as public fields, and the row count is
 * zero while the list is null.
 */
package aftermarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.ExpressListNewBean;

import java.util.List;

/**
 * 类名: ExpressAdapter</br>
 * 描述: 快递列表适配器 </br>
 */
public class ExpressAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Receives taps on company rows; when it is null, taps do nothing.
     */
    public ExpressSelectListener listener;

    public List<ExpressListNewBean> expressList;

    public ExpressAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ExpressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.item_aftermarket_express, parent, false);
        return new ExpressViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpressViewHolder viewHolder = (ExpressViewHolder) holder;
        // The title decides the row kind: an empty or null title means a company row, and any
        // other title means a heading.
        if (TextUtils.isEmpty(expressList.get(position).getTitle())) {
            viewHolder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.titleView.setText(expressList.get(position).getCompanyName());
            viewHolder.rootView.setOnClickListener(view -> {
                if (listener != null) {
                    // The company number goes in the first argument and the company name in the
                    // second.
                    listener.onCompanySelected(expressList.get(position).getCompanyNo(), expressList.get(position).getCompanyName());
                }
            });
        } else {
            viewHolder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.app_color_f5f5f5));
            viewHolder.titleView.setText(expressList.get(position).getTitle());
            // Clears any click action left on a recycled view that last showed a company row, so
            // headings never report a selection.
            viewHolder.rootView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return expressList == null ? 0 : expressList.size();
    }

    public class ExpressViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootView;
        public TextView titleView;

        public ExpressViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.express_company);
            rootView = itemView.findViewById(R.id.express_layout);
        }
    }


    /**
     * 选择快递公司
     */
    public interface ExpressSelectListener {
        void onCompanySelected(String id, String code);
    }
}
