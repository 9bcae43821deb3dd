/*
 * Lists the user's bargain orders, one row per orders entry. Each row shows the shop, status,
 * goods name with an optional tag, spec, image, struck-through original price, current price and
 * marketing price, plus a set of action buttons that depends on the status. An order's status
 * doubles as its view type, though every type inflates the same layout. Taps lead to goods detail,
 * continuing the bargain, confirming an order or viewing order detail, and each listener reads
 * orders by the position captured at bind time. Callers fill the public orders field and then
 * notify the adapter.
 */
package app.bargain.ui;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.widget.CombinationMoneyView;
import com.telrozo.hanwei.widget.TagTextView;

import common.rx.RxHelper;
import com.alibaba.android.arouter.launcher.ARouter;
import app.imageloader.config.ImageRequest;

import java.util.List;

public class MyCutPriceAdapter extends RecyclerView.Adapter {

    /**
     * Used as the Context for inflating rows and formatting string resources.
     */
    public BaseActivity context;
    /**
     * A null list yields zero rows.
     */
    public List<MyCutPriceBean.ListBean> orders;

    public MyCutPriceAdapter(BaseActivity context) {
        this.context = context;
    }

    public class MyCutPriceViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout root;
        public TextView shopName;
        public TextView statusName;
        public AppCompatImageView image;
        public TagTextView goodsNameTag;
        public TextView spec;
        public TextView originalPrice;
        public TextView bargainNumText;
        public CombinationMoneyView priceView;
        public TextView marketingPrice;
        public TextView secondButton;
        public TextView primaryButton;

        public MyCutPriceViewHolder(@NonNull View view) {
            super(view);
            root = view.findViewById(R.id.layout_my_cut_root);
            shopName = view.findViewById(R.id.tv_shop_name);
            statusName = view.findViewById(R.id.tv_status_name);
            image = view.findViewById(R.id.iv_my_cut_goods_img);
            goodsNameTag = view.findViewById(R.id.tv_my_cut_goods_name);
            spec = view.findViewById(R.id.tv_specs);
            originalPrice = view.findViewById(R.id.tv_my_cut_original_price);
            TextView priceText = view.findViewById(R.id.tv_price_text);
            bargainNumText = view.findViewById(R.id.tv_bargain_num);
            priceView = view.findViewById(R.id.tv_price_value);
            marketingPrice = view.findViewById(R.id.tv_marketing_price);
            secondButton = view.findViewById(R.id.tv_second_button);
            primaryButton = view.findViewById(R.id.tv_primary_button);
        }
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are pooled per view type, so a holder whose buttons were hidden for one status
        // is only rebound to rows with that same status.
        return orders.get(position).getStatus();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyCutPriceViewHolder viewHolder = (MyCutPriceViewHolder) holder;
        viewHolder.shopName.setText(orders.get(position).getShopName());
        viewHolder.statusName.setText(orders.get(position).getStatusName());
        // isStride is checked first: a goods with both flags set to 1 gets the text_stride tag,
        // and one with neither flag gets an empty tag.
        if (orders.get(position).getIsStride() == 1) {
            viewHolder.goodsNameTag.setContentAndTag(orders.get(position).getGoodsName(), context.getString(R.string.text_stride));
        } else if (orders.get(position).getIsSelfSupport() == 1) {
            viewHolder.goodsNameTag.setContentAndTag(orders.get(position).getGoodsName(), "自营");
        } else {
            viewHolder.goodsNameTag.setContentAndTag(orders.get(position).getGoodsName(), "");
        }
        // An empty spec hides the view. Otherwise the spec is wrapped by the meas_quotation_mark
        // format.
        if (CommonUtils.isEmpty((CharSequence) orders.get(position).getSpec())) {
            viewHolder.spec.setVisibility(View.GONE);
        } else {
            viewHolder.spec.setVisibility(View.VISIBLE);
            viewHolder.spec.setText(context.getString(R.string.meas_quotation_mark, orders.get(position).getSpec()));
        }
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = viewHolder.image;
        builder.url = orders.get(position).getImgUrl();
        builder.placeholder = R.mipmap.default_icon;
        builder.build().submit();
        viewHolder.originalPrice.setText(context.getString(R.string.meas_price, orders.get(position).getOriginalPrice()));
        // OR-ing keeps the existing paint flags and adds the strikethrough. Applying it again on
        // rebind changes nothing.
        viewHolder.originalPrice.setPaintFlags(viewHolder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.priceView.setPrice(orders.get(position).getMinPrice());
        String marketingPrice = orders.get(position).getMarketingPrice();
        viewHolder.marketingPrice.setText(marketingPrice);
        // The whole row opens the goods detail for this order's activity, SPU, SKU and activity
        // id.
        viewHolder.root.setOnClickListener(view -> {
            GoodsDetailActivity.navigateToActivityDetail(orders.get(position).getActivityType(),
                    orders.get(position).getSpuId(),
                    orders.get(position).getSkuId(),
                    (int) orders.get(position).getActivityId());
        });
        // Buttons shown depend on the bargain status
        switch (orders.get(position).getStatus()) {
            // Status 1 shows the bargain count and both buttons. The primary button continues the
            // bargain for this apply_id, and the second button goes straight to order
            // confirmation.
            case 1:
                viewHolder.bargainNumText.setVisibility(View.VISIBLE);
                viewHolder.secondButton.setVisibility(View.VISIBLE);
                viewHolder.bargainNumText
                        .setText(context.getString(R.string.text_bargain_num, orders.get(position).getBargainNum()));
                viewHolder.primaryButton.setText(context.getString(R.string.btn_continue_cut_price));
                viewHolder.primaryButton.setOnClickListener(view -> {
                    ARouter.getInstance().build("/view/continueCut")
                            .withInt("apply_id", orders.get(position).getApplyId())
                            .navigation();
                });
                viewHolder.secondButton.setOnClickListener((view) -> {
                    openConfirmOrder(position);
                });
                break;
            // Statuses 2 and 3 both open the order detail by ono but use different button labels.
            case 2:
                viewHolder.bargainNumText.setVisibility(View.GONE);
                viewHolder.secondButton.setVisibility(View.GONE);
                viewHolder.primaryButton.setText(context.getString(R.string.btn_order_detail));
                viewHolder.primaryButton.setOnClickListener((view) -> openOrderDetail(position));
                break;
            case 3:
                viewHolder.bargainNumText.setVisibility(View.GONE);
                viewHolder.secondButton.setVisibility(View.GONE);
                viewHolder.primaryButton.setText(context.getString(R.string.btn_pay));
                viewHolder.primaryButton.setOnClickListener(view -> openOrderDetail(position));
                break;
            // Status 4 hides all three views, so the row shows no actions.
            case 4:
                viewHolder.bargainNumText.setVisibility(View.GONE);
                viewHolder.primaryButton.setVisibility(View.GONE);
                viewHolder.secondButton.setVisibility(View.GONE);
                break;
            // Status 6 offers a single buy-now button that opens order confirmation, like the
            // second button of status 1.
            case 6:
                viewHolder.bargainNumText.setVisibility(View.GONE);
                viewHolder.secondButton.setVisibility(View.GONE);
                viewHolder.primaryButton.setText(context.getString(R.string.btn_buy_now));
                viewHolder.primaryButton.setOnClickListener(view -> openConfirmOrder(position));
                break;
            case 7:
                viewHolder.bargainNumText.setVisibility(View.GONE);
                viewHolder.secondButton.setVisibility(View.GONE);
                viewHolder.primaryButton.setVisibility(View.GONE);
                break;
            // Any other status, including 5, hides the count and both buttons.
            default:
                viewHolder.bargainNumText.setVisibility(View.GONE);
                viewHolder.secondButton.setVisibility(View.GONE);
                viewHolder.primaryButton.setVisibility(View.GONE);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for every view type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_cut_price, parent, false);
        MyCutPriceViewHolder viewHolder = new MyCutPriceViewHolder(view);
        return viewHolder;
    }

    /**
     * Opens order confirmation through RxHelper.build with api_type 2, passing this order's SKU,
     * apply and activity ids, its activity type and stride flag, and a fixed quantity of 1.
     */
    public final void openConfirmOrder(int position) {
        RxHelper.build("/view/confirmOrder", "api_type", 2)
                .withLong("sku_id", orders.get(position).getSkuId())
                .withLong("apply_id", orders.get(position).getApplyId())
                .withLong("activity_id", orders.get(position).getActivityId())
                .withString("activity_type", orders.get(position).getActivityType())
                .withInt("is_stride", orders.get(position).getIsStride())
                .withInt("qty", 1)
                .navigation();
    }

    /**
     * Opens the order detail page for this order's ono.
     */
    public final void openOrderDetail(int position) {
        ARouter.getInstance().build("/view/orderDetail")
                .withString("ono", orders.get(position).getOno())
                .navigation();
    }
}
