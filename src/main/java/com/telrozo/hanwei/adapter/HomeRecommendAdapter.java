/*
 * Lists HotGoodsBean items in a RecyclerView using item_in_home_recommend rows. Each bound row
 * shows the product image, name and formatted price. A tap on the image alone reports the row
 * position to the OnViewItemClickListener set by setOnItemClickListener. The list passed to the
 * constructor is stored as given and read on every bind.
 */
package com.telrozo.hanwei.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.bean.HotGoodsBean;
import com.telrozo.hanwei.inter.OnViewItemClickListener;
import com.telrozo.hanwei.util.ImageUtil;
import com.telrozo.hanwei.util.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeRecommendAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Items are indexed by adapter position; both getItemCount and onBindViewHolder read this
     * list.
     */
    private List<HotGoodsBean> recommendProductList;
    private OnViewItemClickListener onItemClickListener;

    public HomeRecommendAdapter(Context context, List<HotGoodsBean> recommendProductList) {
        this.context = context;
        this.recommendProductList = recommendProductList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_in_home_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holderView = ((ViewHolder) holder);
        HotGoodsBean recommendProduct = recommendProductList.get(position);
        ImageUtil.loadUrl(context, recommendProduct.getProductImg(), holderView.ivProductImage, false);
        holderView.tvProductName.setText(recommendProduct.getProductName());
        holderView.tvProductPrice.setText(Utils.getMoney(recommendProduct.getProductPrice()));
        // Only the image carries the click handler, so taps elsewhere on the row are not reported.
        // The callback receives the bound position rather than an item id.
        holderView.ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return recommendProductList == null ? 0 : recommendProductList.size();
    }

    public void setOnItemClickListener(OnViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * view holder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_image)
        ImageView ivProductImage;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;

        /**
         * ButterKnife binds the three fields before AutoUtils.autoSize adjusts the row, so the
         * holder is usable as soon as it is created.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

}
