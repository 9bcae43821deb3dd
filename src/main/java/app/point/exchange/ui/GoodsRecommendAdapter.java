/*
 * RecyclerView adapter that shows exchangeable goods in a single row layout. onCreateViewHolder
 * inflates item_goods_recommend with the activity as context, and GoodsViewHolder looks up its
 * child views once. onBindViewHolder fills them from the item at that position and wires two
 * clicks: the whole card opens goods detail by SPU and SKU id, and the buy button goes through
 * GoodsItemClickListener, which needs the public listener field set. The goods list is held by
 * reference, so callers that change it must notify the adapter.
 */
package app.point.exchange.ui;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.business.usercenter.point.pointexchange.model.GoodsRecommendBean;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;

import java.util.List;

public class GoodsRecommendAdapter extends RecyclerView.Adapter {
    public BaseActivity activity;
    /**
     * May be null; getItemCount reports zero items for both null and empty.
     */
    public List<GoodsRecommendBean.ListBean> goods;
    /**
     * When set, it must be a GoodsClickCallbackImpl, because GoodsItemClickListener casts it to
     * reach the activity; null leaves buy buttons inert.
     */
    public OnGoodsClickListener listener;

    public GoodsRecommendAdapter(BaseActivity activity,List<GoodsRecommendBean.ListBean> goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        return goods == null || goods.size() == 0 ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder)holder;
        GoodsRecommendBean.ListBean bean = goods.get(position);
        // A null entry leaves the holder's views and listeners as they were from its previous
        // binding.
        if (bean != null){
            // Listeners are set again on every bind because holders are recycled; each one closes
            // over this position's bean.
            goodsViewHolder.container.setOnClickListener(v -> {
                bean.getMarketingType();
                GoodsDetailActivity.navigateToGoodsDetail(bean.getSpuId(), bean.getSkuId());
            });
            goodsViewHolder.buyButton.setOnClickListener(new GoodsItemClickListener(this, bean));
            // A new image request is built per bind, targeting the holder's image view, with the
            // goods placeholder drawable.
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = goodsViewHolder.image;
            builder.url = bean.getImgUrl();
            builder.placeholder = R.drawable.placeholder_goods_image;
            builder.build().submit();
            // Only the value 1 shows the hot tag; any other value hides it, so reused rows don't
            // keep a stale tag.
            goodsViewHolder.hotTag.setVisibility(bean.getIsHots() == 1 ? View.VISIBLE : View.GONE);
            goodsViewHolder.name.setText(bean.getGoodsName());
            goodsViewHolder.scoreText.setText(String.valueOf(bean.getExchangeScore()));
            goodsViewHolder.priceText.setText(String.valueOf(bean.getExchangePrice()));
            goodsViewHolder.markPriceText.setText(RxHelper.newBuilder("").append(bean.getMarkingrice()).toString());
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is switched back on right after.
            TextPaint paint = goodsViewHolder.markPriceText.getPaint();
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            paint.setAntiAlias(true);
            // Both branches set visibility, so a recycled row that showed the sold-out tag is
            // reset when the next item is not sold out.
            if(bean.getIsSellOut()==1){
                goodsViewHolder.soldOutTag.setVisibility(View.VISIBLE);
            }else{
                goodsViewHolder.soldOutTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the view itself and
        // the layout params come from the parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_goods_recommend, parent, false);
        return new GoodsViewHolder(view);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public AppCompatImageView image;
        public AppCompatImageView hotTag;
        public TextView name;
        public TextView scoreText;
        public TextView priceText;
        public TextView markPriceText;
        public IconFontTextView buyButton;
        public AppCompatImageView soldOutTag;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.exchange_container);
            image = itemView.findViewById(R.id.recommend_goods_image);
            hotTag = itemView.findViewById(R.id.recommend_goods_hot_tag);
            name = itemView.findViewById(R.id.recommend_goods_name);
            scoreText = itemView.findViewById(R.id.recommend_goods_score);
            priceText = itemView.findViewById(R.id.recommend_goods_price);
            markPriceText = itemView.findViewById(R.id.recommend_goods_mark_price);
            buyButton = itemView.findViewById(R.id.item_exchange_buy_button);
            soldOutTag = itemView.findViewById(R.id.recommend_goods_soldout_tag);
        }
    }

    /**
     * Declares no methods; it serves only as the type of the adapter's listener field.
     */
    public interface OnGoodsClickListener {
    }
}
