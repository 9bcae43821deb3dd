/*
 * RecyclerView adapter for recommended goods on the goods-detail page. Position 0 is a title
 * header and each later position shows one recommended item, so the list holds the header plus the
 * items, or nothing when there are no items. addRecommendData appends a batch of beans and
 * refreshes the whole list. Binding an item row loads its image, shows its name, selling price,
 * optional VIP and agent prices and its exchange price in cash plus points. A tap on the row opens
 * that goods' detail page.
 */
package app.goodsdetail.recommend.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailRecommendBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.widget.CombinationMoneyView;

import app.imageloader.config.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页：推荐商品适配器
 */
public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Recommended items in display order; item i appears at adapter position i + 1, because
     * position 0 is the header.
     */
    public List<GoodsDetailRecommendBean.ListBean> items = new ArrayList<>();
    public BaseActivity activity;

    public GoodsDetailRecommendAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends rather than replaces, so repeated calls pile up, duplicates included; a null or
     * empty list leaves the adapter untouched, and recommendBean itself must be non-null.
     */
    public void addRecommendData(GoodsDetailRecommendBean recommendBean) {
        if (recommendBean.getList() != null && recommendBean.getList().size() != 0) {
            this.items.addAll(recommendBean.getList());
            // notifyDataSetChanged rebinds every row, header included, not only the rows just
            // added.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the header type 513 and every later position the item type 514;
        // onCreateViewHolder picks the layout from these two values.
        if (position <= 0) {
            return 513;
        } else {
            return 514;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendViewHolder holder;
        if (viewType == 513) {//个性推荐头部
            View view = LayoutInflater.from(activity).inflate(R.layout.goods_detail_recommed_title_item, parent, false);
            // The header row also uses RecommendViewHolder, but onBindViewHolder skips position 0,
            // so the header's view fields are never read.
            holder = new RecommendViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.goods_detail_recommed_bottom_item, parent, false);
            holder = new RecommendViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // No header appears without items: an empty list gives 0 rows, while 3 items give 4 rows
        // (the header plus 3).
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rHolder, int position) {
        RecommendViewHolder holder = (RecommendViewHolder) rHolder;
        if (position != 0) {
            // Offset by one for the header: position 3 reads items.get(2).
            final GoodsDetailRecommendBean.ListBean listBean = items.get(position - 1);
            // A null bean is skipped, so a recycled row keeps whatever it showed for its previous
            // item.
            if (listBean != null) {
                // The click listener is replaced on every bind, so a recycled row opens the goods
                // it currently shows.
                holder.container.setOnClickListener(view -> GoodsDetailActivity.navigateToGoodsDetail(listBean.getSpuId(), listBean.getSkuId()));
                ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                builder.target = holder.image;
                builder.url = listBean.getImgUrl();
                // The loading placeholder stays in the image view until the URL's image arrives.
                builder.placeholder = R.drawable.ic_ptr_image_loading_default;
                ImageRequest imageRequest = builder.build();
                imageRequest.submit();
                holder.nameText.setText(listBean.getGoodsName());


                //售价
                holder.sellingPriceText.setText(listBean.getSellingPrice()+"元");

                //会员价
                if(!TextUtils.isEmpty(listBean.getVipPrice())) {
                    // The else branch hides the view again, which a recycled row needs after an
                    // item that had a VIP price.
                    holder.vipPriceView.setVisibility(View.VISIBLE);
                    holder.vipPriceView.setPrice(listBean.getVipPrice()+"");
                }else {
                    holder.vipPriceView.setVisibility(View.GONE);
                }

                //代理价
                if(!TextUtils.isEmpty(listBean.getAgentPrice())) {
                    // Like the VIP price, shown only when the agent price is non-empty and hidden
                    // otherwise, so recycled rows don't carry a stale price.
                    holder.agentPriceView.setVisibility(View.VISIBLE);
                    holder.agentPriceView.setPrice(listBean.getAgentPrice()+"");
                }else {
                    holder.agentPriceView.setVisibility(View.GONE);
                }
                //积分价
                String priceInt = listBean.getExchangePrice() + "";
                String priceScore = listBean.getExchangeScore() + "";
                // The cash amount and the points, in that order, fill the two placeholders of the
                // goods_price_with_integral string.
                holder.exchangePriceText.setText(activity.getString(R.string.goods_price_with_integral, priceInt, priceScore));
            }
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public AppCompatImageView image;
        public TextView nameText;
        public TextView sellingPriceText;
        public CombinationMoneyView vipPriceView;
        public CombinationMoneyView agentPriceView;
        public TextView exchangePriceText;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.text_name);
            sellingPriceText = itemView.findViewById(R.id.text_selling_price);
            vipPriceView = itemView.findViewById(R.id.value_vip_price);
            agentPriceView = itemView.findViewById(R.id.value_agent_price);
            exchangePriceText = itemView.findViewById(R.id.text_exchange_price);
        }
    }
}
