/*
 * Shows the goods of one after-sale order on its detail screen. Each row shows the picture, the
 * name (with an overseas tag when flagged), the joined spec values, the price and the quantity.
 * setGoods swaps in a new list and redraws every row, and the count is zero while no list is set.
 */
package aftermarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;
import com.telrozo.hanwei.widget.TagTextView;

import app.imageloader.config.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名: ReturnGoodsAdapter</br>
 * 描述: 售后详情-商品列表 </br>
 */
public class ReturnGoodsAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<AfterMarketDetailBean.GoodsInfoBean> goods;

    /**
     * Replaces the list reference and asks for a full redraw, since rows of the new list are not
     * compared with the old ones.
     */
    public void setGoods(ArrayList<AfterMarketDetailBean.GoodsInfoBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public ReturnGoodsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(context).inflate(R.layout.item_aftermarket_goods, parent, false);
        return new GoodsViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = viewHolder.image;
        builder.url = goods.get(position).getPicUrl();
        builder.placeholder = R.drawable.icon_pic_default;
        // Loads the good's picture into the row, with the default picture as placeholder.
        builder.build().submit();
        if (goods.get(position).getIsStride() == 1) {
            viewHolder.nameView.setContentAndTag(goods.get(position).getGoodsName(), context.getString(R.string.tag_overseas));
        } else {
            viewHolder.nameView.setText(goods.get(position).getGoodsName());
        }
        // Spec values are joined with a space after each one, so "Red" and "XL" give "Red XL "
        // with a trailing space.
        List<AfterMarketDetailBean.GoodsInfoBean.SkuSpecBean> specList = goods.get(position).getSkuSpec();
        String specString = "";
        // A null or empty spec list leaves specString empty, which hides the spec line below.
        if (specList != null && specList.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("");
            for (int i = 0; i < specList.size(); i++) {
                buffer = buffer.append(specList.get(i).getSpecValue());
                buffer = buffer.append(" ");
            }
            specString = buffer.toString();
        }

        // INVISIBLE rather than GONE keeps the spec line's space, so rows with and without specs
        // keep the same height. A list whose values are all empty still yields spaces, so the line
        // stays visible.
        if (TextUtils.isEmpty(specString)) {
            viewHolder.specView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.specView.setVisibility(View.VISIBLE);
            viewHolder.specView.setText(specString);
        }
        // The price is shown as the bean's value prints when concatenated to a string; no currency
        // formatting is applied here.
        viewHolder.priceView.setText(goods.get(position).getPrice() + "");
        viewHolder.qtyView.setText("" + goods.get(position).getQty());

    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView image;
        public TagTextView nameView;
        public TextView specView;
        public TextView priceView;
        public TextView qtyView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.goods_list_img);
            nameView = itemView.findViewById(R.id.goods_list_name);
            specView = itemView.findViewById(R.id.goods_list_sku);
            priceView = itemView.findViewById(R.id.goods_price);
            qtyView = itemView.findViewById(R.id.goods_qty);
        }
    }
}
