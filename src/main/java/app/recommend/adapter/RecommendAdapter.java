/*
 * Shows recommended goods in a RecyclerView, with one inflated item layout per entry. The owner
 * assigns the public items list. Each bind fills the image, name, selling price and an optional
 * struck-through marking price from one ListBean. Tapping a row opens goods detail with that
 * item's spu and sku ids. A non-zero bgColor resource paints every row's root.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.config.ImageRequest;
import app.util.ServiceFactory;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.common.recommend.model.RecommendBean;

import java.util.List;

/**
 * Description: 猜你喜欢列表
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned directly by the owner, and assigning it does not notify the adapter. A null list
     * shows as empty.
     */
    public List<RecommendBean.ListBean> items;
    public BaseActivity context;

    /**
     * A color resource id, not a color value. 0 keeps the layout's own row background.
     */
    public int bgColor;

    public RecommendAdapter(BaseActivity context, int bgcolor) {
        this.context = context;
        this.bgColor=bgcolor;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0, so onBindViewHolder is never asked for a row until items
        // holds entries.
        if (items == null || items.size() == 0) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RecommendViewHolder.
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        RecommendBean.ListBean itemBean = items.get(position);
        if (itemBean != null) {
            if(bgColor!=0) viewHolder.root.setBackgroundColor( ContextCompat.getColor(context,bgColor ));
            // The listener is replaced on every bind, so a recycled row navigates with the ids of
            // the item it now shows.
            viewHolder.root.setOnClickListener(v -> GoodsDetailActivity.navigateToGoodsDetail(itemBean.getSpuId(), itemBean.getSkuId()));
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = viewHolder.image;
            builder.url = itemBean.getImgUrl();
            builder.placeholder = R.drawable.placeholder_gary;
            builder.build().submit();

            viewHolder.nameText.setText(itemBean.getGoodsName());
            viewHolder.priceText.setText(itemBean.getSellingPrice());
            // Visibility is set in both branches because holders are recycled. A row hidden for
            // one item must be shown again for the next item that has a marking price.
            if (CommonUtils.isEmpty((CharSequence) itemBean.getMarkingPrice())) {
                viewHolder.markingPriceText.setVisibility(View.GONE);
            } else {
                viewHolder.markingPriceText.setVisibility(View.VISIBLE);
                viewHolder.markingPriceText.setText(context.getString(R.string.price_meaning, itemBean.getMarkingPrice()));
                viewHolder.markingPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ServiceFactory.showMarkingPrice(viewHolder.markingPriceText, itemBean.getSellingPrice(), itemBean.getMarkingPrice());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_guess_like_item, parent, false);
        return new RecommendViewHolder(rootView);
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public AppCompatImageView image;
        public AppCompatTextView nameText;
        public AppCompatTextView priceText;
        public AppCompatTextView markingPriceText;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in widget_guess_like_item with a matching view type, or the field
            // stays null or the assignment throws ClassCastException.
            root =  itemView.findViewById(R.id.rl_root);
            image = itemView.findViewById(R.id.iv_goods_image);
            nameText = itemView.findViewById(R.id.tv_goods_name);
            priceText = itemView.findViewById(R.id.tv_price);
            markingPriceText = itemView.findViewById(R.id.tv_marking_price);
        }
    }
}
