/*
 * Feeds a horizontal strip of product thumbnails inside an expanded coupon card, ending with one
 * extra "more" cell unless the list is null. Thumbnails load through ImageRequest with a
 * placeholder, and the first promotion's name, when present, shows as a badge. Taps on a thumbnail
 * and on the more cell both go to the single CouponProductClickCallback, which is how the strip
 * reports back.
 */
package app.usercenter.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.model.CouponProductListBean;

import app.imageloader.config.ImageRequest;

import java.util.List;

public class CouponProductAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CouponProductListBean.CouponProductBean> products;
    /**
     * Optional; both click listeners check for null before calling it.
     */
    public CouponProductClickCallback callback;

    public CouponProductAdapter(Context context, List<CouponProductListBean.CouponProductBean> products) {
        this.context = context;
        this.products = products;
    }

    public void setCallback(CouponProductClickCallback callback) {
        this.callback = callback;
    }

    // at most six products plus the trailing "more" item
    @Override
    public int getItemCount() {
        // A null list gives 0 rows, but an empty list gives 1, just the more cell. For example, 3
        // products give 4 rows and 10 give 7.
        return products == null ? 0 : products.size() > 6 ? 7 : products.size() + 1;
    }

    public class CouponProductViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView image;
        public SuperButton promoButton, actionButton;


        public CouponProductViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            promoButton = v.findViewById(R.id.promo_button);
            actionButton = v.findViewById(R.id.action_button);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponProductViewHolder myViewHolder = (CouponProductViewHolder) holder;
        // The last slot is always the more cell. With ten products, position 6 becomes the more
        // cell and products 6 to 9 never appear.
        if (position == getItemCount() - 1) {
            myViewHolder.actionButton.setVisibility(View.VISIBLE);
            myViewHolder.actionButton.setOnClickListener(new ProductMoreClickListener(this));
            myViewHolder.promoButton.setVisibility(View.GONE);
        } else {
            myViewHolder.actionButton.setVisibility(View.GONE);
            // Hidden first so a null bean leaves no stale badge; it is shown again below only when
            // a promotion name exists.
            myViewHolder.promoButton.setVisibility(View.GONE);
            CouponProductListBean.CouponProductBean productBean = products.get(position);
            if (productBean != null) {
                // An empty URL skips loading, so the recycled image view keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(productBean.getImgUrl())) {
                    ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
                    builder.target = myViewHolder.image;
                    builder.url = productBean.getImgUrl();
                    builder.placeholder = R.drawable.placeholder;
                    builder.build().submit();
                }
                if (productBean.getPromotions() != null && productBean.getPromotions().size() > 0 && !TextUtils.isEmpty(productBean.getPromotions().get(0).getName())) {
                    myViewHolder.promoButton.setVisibility(View.VISIBLE);
                    myViewHolder.promoButton.setText(productBean.getPromotions().get(0).getName());
                } else {
                    myViewHolder.promoButton.setVisibility(View.GONE);
                }
            }
            // Attached even when the bean is null, so a tap still reaches the callback.
            myViewHolder.image.setOnClickListener(new ProductItemClickListener(this));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.coupon_product_item, parent, false);
        return new CouponProductViewHolder(v);
    }


    /**
     * The method takes no arguments, so the receiver does not learn which product or cell was
     * tapped.
     */
    public interface CouponProductClickCallback {
        void onClick();
    }
}
