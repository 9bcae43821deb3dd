/*
 * Shows recommended bargain goods in a single-type list, one row per recommendList entry, with the
 * goods image, name, current and struck-through original price, and stock. Tapping either the
 * whole row or its buy button opens that item's goods detail page through ARouter, passing its
 * activity and product ids. recommendList starts as an empty ArrayList, so the adapter shows
 * nothing until a caller fills or replaces it and notifies.
 */
package app.bargain.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendBean;

import app.imageloader.config.ImageRequest;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Starts non-null. Replacing it with null still gives a count of zero.
     */
    public List<ContinueCutRecommendBean.ListBean> recommendList = new ArrayList<>();

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = viewHolder.image;
        builder.url = recommendList.get(position).getImgUrl();
        builder.placeholder = R.mipmap.default_icon;
        builder.build().submit();
        viewHolder.goodsName.setText(recommendList.get(position).getGoodsName());
        // The minimum price is displayed as the current price. Both prices go through the same
        // meas_price format.
        viewHolder.price.setText(context.getString(R.string.meas_price, recommendList.get(position).getMinPrice()));
        viewHolder.originalPrice.setText(context.getString(R.string.meas_price, recommendList.get(position).getOriginalPrice()));
        viewHolder.originalPrice.setPaintFlags(viewHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The stock count is formatted with the meas_pcs string.
        viewHolder.stockText.setText(context.getString(R.string.meas_pcs, recommendList.get(position).getStock()));
        // Both listeners fetch the item at click time using the position captured when this row
        // was bound.
        viewHolder.buyButton.setOnClickListener((view) -> openGoodsDetail(recommendList.get(position)));
        viewHolder.root.setOnClickListener((view) -> openGoodsDetail(recommendList.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        RecommendViewHolder viewHolder = new RecommendViewHolder(view);
        return viewHolder;
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public AppCompatImageView image;
        public TextView goodsName;
        public TextView price;
        public TextView originalPrice;
        public TextView stockText;
        public TextView buyButton;

        public RecommendViewHolder(@NonNull View view) {
            super(view);
            root = view.findViewById(R.id.layout_root);
            image = view.findViewById(R.id.iv_goods_img);
            goodsName = view.findViewById(R.id.tv_goods_name);
            price = view.findViewById(R.id.tv_goods_price);
            originalPrice = view.findViewById(R.id.tv_original_price);
            stockText = view.findViewById(R.id.tv_stock);
            buyButton = view.findViewById(R.id.tv_buy);
        }
    }

    /**
     * Routes to the goods detail page with extras for the activity type, SPU, SKU and activity id.
     * activity_type is written twice with the same value.
     */
    public final void openGoodsDetail(ContinueCutRecommendBean.ListBean item) {
        ARouter.getInstance()
                .build("/view/goodsDetail")
                .withString("activity_type", item.getActivityType())
                .withLong("spu_id", item.getSpuId())
                .withLong("sku_id", item.getSkuId())
                .withLong("activity_id", item.getActivityId())
                .withString("activity_type", item.getActivityType())
                .navigation();
    }
}
