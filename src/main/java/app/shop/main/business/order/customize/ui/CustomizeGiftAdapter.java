/*
 * RecyclerView adapter for an order's gift list. Each row shows the gift's goods name and its
 * quantity, formatted through a string resource. A null list is treated as empty.
 */
package app.shop.main.business.order.customize.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.customizeorderlist.model.CustomizeOrderListBean;

import java.util.List;

/**
 * 定制订单的赠品: name and quantity of each gift.
 */
public class CustomizeGiftAdapter extends RecyclerView.Adapter<CustomizeGiftAdapter.GiftViewHolder> {

    public BaseActivity context;
    public List<CustomizeOrderListBean.ListBean.GiftsBean> gifts;

    public CustomizeGiftAdapter(BaseActivity context, List<CustomizeOrderListBean.ListBean.GiftsBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        // A null gifts list gives zero rows, so onBindViewHolder is never reached with a null
        // list.
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params apply.
        return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        holder.goodsName.setText(gifts.get(position).getGoodsName());
        // The quantity is turned into a String and substituted into R.string.current_number.
        holder.qtyText.setText(context.getString(R.string.current_number, String.valueOf(gifts.get(position).getQty())));
    }

    /**
     * Looks up the two text views once per row view, so binding does no findViewById.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public TextView goodsName;
        public TextView qtyText;

        public GiftViewHolder(View itemView) {
            super(itemView);
            goodsName = itemView.findViewById(R.id.gift_goods_name);
            qtyText = itemView.findViewById(R.id.gift_qty_text);
        }
    }
}
