/*
 * Shows a RecyclerView list of gifts, one row per gift with its goods name and a quantity line,
 * and makes each row open that gift's goods detail page. Rows are inflated from adapter_gift_item
 * and their views looked up once in GiftViewHolder; binding fills the text and attaches a
 * GiftGoodsClickListener holding this adapter and the row position.
 */
package orderlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;

import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter {

    public BaseActivity context;
    public List<OrderListBean.ListBean.GiftListBean> gifts;

    public GiftListAdapter(BaseActivity context, List<OrderListBean.ListBean.GiftListBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and onBindViewHolder never reads it.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) holder;
        giftViewHolder.goodsName.setText(gifts.get(position).getGoodsName());
        String qty = gifts.get(position).getQty();
        // The quantity string is passed as the format argument of the current_number string
        // resource.
        giftViewHolder.qtyText.setText(context.getString(R.string.current_number, qty));
        // A new listener is attached on every bind, so a recycled row drops the listener for its
        // previous position.
        giftViewHolder.container.setOnClickListener(new GiftGoodsClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout's params apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_gift_item, parent, false);
        return new GiftViewHolder(inflate);
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public TextView goodsName;
        public TextView qtyText;
        public LinearLayout container;

        public GiftViewHolder(View itemView) {
            super(itemView);
            goodsName = itemView.findViewById(R.id.gift_goods_name);
            qtyText = itemView.findViewById(R.id.gift_qty_text);
            container = itemView.findViewById(R.id.gift_container);
        }
    }
}
