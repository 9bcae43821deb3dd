/*
 * Feeds a grid list for the VIP equities screen: positions 0 and 1 are fixed top and bottom header
 * views, and every later position shows one product from goodsList. getItemViewType maps positions
 * to view types 0, 1 and 2, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only goods holders. For goods it sets bottom padding, loads the image, shows earnings
 * according to vipLevel and opens goods detail on tap. Callers set goodsList and vipLevel, then
 * notify the adapter.
 */
package usercenter.equities.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.config.ImageRequest;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.equities.model.VipEquitiesGoodsListBean;
import com.telrozo.hanwei.widget.TagTextView;

import app.util.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class VipEquitiesAdapter extends RecyclerView.Adapter{

    public Context context;

    public LayoutInflater inflater;

    public List<VipEquitiesGoodsListBean.ListBean> goodsList = new ArrayList<>();

    /**
     * Earnings amounts are shown only when this is greater than 1; otherwise a fixed string
     * appears instead.
     */
    public int vipLevel;

    public VipEquitiesAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Always two more than the goods count, so both header rows appear even when goodsList is
        // empty; 6 goods give 8 items.
        return goodsList.size() + 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder extends PlaceholderViewHolder, so this cast
        // holds; header holders fail the instanceof test and get no binding.
        PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
        if (placeholderViewHolder instanceof GoodsViewHolder) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) placeholderViewHolder;
            // An empty list returns before any index is read.
            if (goodsList.size() == 0) return;
            // the first two positions are the header items
            int newPosition = position - 2;
            // Position 2 maps to goodsList index 0, position 3 to index 1, and so on.
            VipEquitiesGoodsListBean.ListBean listBean = goodsList.get(newPosition);
            LinearLayout llContent = (LinearLayout) goodsViewHolder.getView(R.id.vip_equities_item_goods_content);
           // The test is true exactly when the list size is even: with 6 goods indices 4 and 5 get
           // the extra padding, with 5 goods only index 4 does, and with 1 good (1 - 2) % 2 is -1
           // in Java, so index 0 takes the odd branch.
           if ((goodsList.size() - 2) % 2 == 0) {
               if (newPosition != goodsList.size() - 1 && newPosition != goodsList.size() - 2) {
                   // Padding is reset to zero because a recycled holder may still carry the 55dp
                   // bottom padding from an earlier last row.
                   llContent.setPadding(0,0,0,0);
               } else {
                   // 当列表为偶数列时，后面两行加高度
                   llContent.setPadding(0,0,0,ServiceFactory.dp2px(context, 55f));
               }

           } else {
               // 当列表为奇数列时，最后一行加高度
               if (newPosition == goodsList.size() - 1){
                   // dp2px converts 55dp to pixels for this context's screen density.
                   llContent.setPadding(0,0,0,ServiceFactory.dp2px(context, 55f));
               } else {
                   llContent.setPadding(0,0,0,0);
               }
           }
            ImageView goodsImg = (ImageView) goodsViewHolder.getView(R.id.activity_index_goods_img);
            // TextUtils.isEmpty covers null too, so no load is submitted without a URL; otherwise
            // the builder gets the target view, URL and default image resource before submit sends
            // the request.
            if (!TextUtils.isEmpty(listBean.getImgUrl())) {
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = goodsImg;
                builder.url = listBean.getImgUrl();
                builder.placeholder = R.mipmap.vip_equities_goods_default_img;
                builder.build().submit();
            }
            TextView tvEarn = (TextView) goodsViewHolder.getView(R.id.activity_index_goods_earn);
            // Level 2 or above sees the prefix string followed by this item's earn value; level 1
            // or below sees only the fixed string with no amount.
            if (vipLevel > 1) {
                tvEarn.setText(context.getString(R.string.goods_item_earn_money_pre) + listBean.getEarn());
            } else {
                tvEarn.setText(context.getString(R.string.goods_item_earn_money));
            }

            TagTextView tagTextView = (TagTextView) goodsViewHolder.getView(R.id.activity_index_goods_content);
            // The tag is a fixed literal shown alongside the goods name for every item.
            tagTextView.setContentAndTag(listBean.getGoodsName(), "自营");

            TextView tvPrice = (TextView) goodsViewHolder.getView(R.id.activity_index_price);
            tvPrice.setText(context.getString(R.string.goods_item_selling_price) + listBean.getSellingPrice());

            TextView tvWorth = (TextView) goodsViewHolder.getView(R.id.activity_index_goods_worth);
            tvWorth.setText(context.getString(R.string.goods_item_select_value) + listBean.getWorthValue());

            // The lambda captures the listBean bound at this position, so a tap on the content
            // layout opens detail for that item's spu and sku ids.
            llContent.setOnClickListener(v -> {
                listBean.getActivityType();
                GoodsDetailActivity.navigateToGoodsDetail(listBean.getSpuId(), listBean.getSkuId());
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only 0, 1 or 2, so one of the cases below always sets the holder.
        View itemView = null;
        PlaceholderViewHolder placeholderViewHolder = null;
        switch (viewType) {
            case 0:
                itemView = inflater.inflate(R.layout.item_vip_equities_top, parent, false);
                placeholderViewHolder = new PlaceholderViewHolder(itemView);
                break;
            case 1:
                itemView = inflater.inflate(R.layout.item_vip_equities_bottom, parent, false);
                placeholderViewHolder = new PlaceholderViewHolder(itemView);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.item_vip_equities_goods, parent, false);
                // Only goods rows get GoodsViewHolder, which is how onBindViewHolder tells them
                // apart from the two headers.
                placeholderViewHolder = new GoodsViewHolder(itemView);
                break;
        }
        return placeholderViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        if (position == 1) return  1;
        return  2;
    }

    /**
     * Holder for the header layouts; it binds nothing and serves as the common base type.
     */
    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class GoodsViewHolder extends PlaceholderViewHolder {

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Searches itemView on every call without caching, so each bind repeats these lookups.
         */
        public View getView(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}
