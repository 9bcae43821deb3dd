/*
 * Lists the goods of an order that can be picked for an after-sale application. Each row shows a
 * checked or unchecked mark from the bean's isSelected flag, drawn red or grey, plus picture,
 * name, price and quantity. Tapping a row only reports its position to the listener. The adapter
 * never changes the selection itself, so the listener's owner must update isSelected and rebind
 * the row for the mark to change.
 */
package aftermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectGoodsListBean;

import app.imageloader.config.ImageRequest;

import java.util.List;

/**
 * 类名: ReturnGoodsSelectAdapter</br>
 * 描述: 申请售后-选择商品列表 </br>
 */
public class ReturnGoodsSelectAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * Gets the row position on tap; when it is null, taps are ignored.
     */
    public GoodsSelectListener listener;

    public List<SelectGoodsListBean.ListBean> goodsList;

    public ReturnGoodsSelectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GoodsSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.item_goods_list_info, parent, false);
        return new GoodsSelectViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsSelectViewHolder viewHolder = (GoodsSelectViewHolder) holder;
        // Only the value 1 counts as selected; 0 or any other value draws the unchecked mark.
        boolean isChecked = goodsList.get(position).getIsSelected() == 1;
        TextView selectView = viewHolder.selectView;
        if (isChecked) {
            // The mark is a string resource shown in the icon text view; checked and unchecked
            // differ in both string and colour.
            selectView.setText(context.getString(R.string.goods_checked));
            selectView.setTextColor(ContextCompat.getColor(context, R.color.app_color_dd1942));
        } else {
            selectView.setText(context.getString(R.string.goods_uncheck));
            selectView.setTextColor(ContextCompat.getColor(context, R.color.app_color_666666));
        }
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = viewHolder.imageView;
        builder.url = goodsList.get(position).getPicUrl();
        builder.placeholder = R.drawable.icon_pic_default;
        builder.build().submit();
        viewHolder.nameView.setText(goodsList.get(position).getGoodsName());
        viewHolder.priceView.setText(goodsList.get(position).getPrice() + "");
        viewHolder.qtyView.setText("" + goodsList.get(position).getQty());

        // Reports the position the row was bound at; the listener can use it as an index into
        // goodsList.
        viewHolder.root.setOnClickListener(view -> {
            if (listener != null) {
                listener.onGoodsClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Holds the views of the first goods slot in the item layout, which every bind fills.
     */
    public class GoodsSelectViewHolder extends RecyclerView.ViewHolder {

        public IconFontTextView selectView;
        public AppCompatImageView imageView;
        public TextView nameView;
        public TextView priceView;
        public TextView qtyView;
        public LinearLayout root;

        public GoodsSelectViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.delivery_product_item_container);
            selectView = itemView.findViewById(R.id.goods_icon_select);
            imageView = itemView.findViewById(R.id.goods_list_img1);
            nameView = itemView.findViewById(R.id.goods_list_name1);
            priceView = itemView.findViewById(R.id.goods_price1);
            qtyView = itemView.findViewById(R.id.goods_qty1);

            IconFontTextView selectView2 = itemView.findViewById(R.id.goods_icon_select2);
            AppCompatImageView imageView2 = itemView.findViewById(R.id.goods_list_img2);
            TextView nameView2 = itemView.findViewById(R.id.goods_list_name2);
            TextView priceView2 = itemView.findViewById(R.id.goods_price2);
            TextView qtyView2 = itemView.findViewById(R.id.goods_qty2);
        }
    }

    /**
     * 选择商品
     */
    public interface GoodsSelectListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onGoodsClick(int position);
    }
}
