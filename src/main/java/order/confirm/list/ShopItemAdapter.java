/*
 * Lists a shop's sub-items on the order confirmation screen, one row per SubItemListBean, showing
 * the goods name and quantity. Every row uses one layout. The price view is looked up but only
 * gets a text colour here, so it shows whatever text the layout gives it.
 */
package order.confirm.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmShopNewBean;

import common.rx.RxHelper;

import java.util.List;

public class ShopItemAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<OrderConfirmShopNewBean.SubItemListBean> items;

    public ShopItemAdapter(Context context2, List<OrderConfirmShopNewBean.SubItemListBean> items2) {
        this.context = context2;
        // The list is kept by reference, so changes made by the caller show only after one of the
        // adapter's notify methods is called. A null list gives zero rows.
        this.items = items2;
    }

    /**
     * The view type is ignored because all rows share the inflate_order_shop_item layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ShopItemHolder(LayoutInflater.from(this.context).inflate(R.layout.inflate_order_shop_item, viewGroup, false));
    }

    /**
     * Binds name and quantity for row i. The quantity goes through RxHelper.concat with an empty-string
     * second argument before it fills the order_confirm_quantity placeholder.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ShopItemHolder holder = (ShopItemHolder) viewHolder;
        holder.nameView.setText(this.items.get(i).getGoodsName());
        holder.quantityView.setText(this.context.getString(R.string.order_confirm_quantity, new Object[]{RxHelper.concat(this.items.get(i).getQty(), "")}));
        // Setting the same colour on every bind keeps all three texts alike whichever row a
        // recycled holder showed before.
        holder.priceView.setTextColor(-6710887);
        holder.nameView.setTextColor(-6710887);
        holder.quantityView.setTextColor(-6710887);
    }

    public int getItemCount() {
        List<OrderConfirmShopNewBean.SubItemListBean> list = this.items;
        if (list == null) {
            return 0;
        }
        // Returns zero for a null list, so RecyclerView never calls onBindViewHolder in that case.
        return list.size();
    }

    public class ShopItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public TextView quantityView;

        /**
         * The holder looks up its views once, when the row is created, and onBindViewHolder reuses
         * them on every bind.
         */
        public ShopItemHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.goodsNameText);
            this.quantityView = view.findViewById(R.id.quantityText);
            LinearLayout noData = view.findViewById(R.id.noDataLayout);
            this.priceView = view.findViewById(R.id.goodsPrice);
        }
    }
}
