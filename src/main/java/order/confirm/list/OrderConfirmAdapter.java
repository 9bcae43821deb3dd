/*
 * Fills a RecyclerView for an order confirmation screen from a flat list of beans, where each
 * bean's item type picks both the layout to inflate and the binding branch: shop header, goods,
 * freight and memo, or gift. Goods and gift rows share bindItem, which loads images and sets
 * texts, with a string argument choosing normal styling or greyed, struck-through styling. Memo
 * rows swap a per-shop text watcher on each bind. The list, end time and order type are public
 * fields set by callers, and a null list shows no rows.
 */
package order.confirm.list;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmShopNewBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderCreateForm;
import com.telrozo.hanwei.widget.TagTextView;
import com.telrozo.hanwei.R;

import common.rx.RxHelper;
import app.imageloader.config.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderConfirmAdapter extends RecyclerView.Adapter {
    /**
     * Reassigned on every gift row that has sub-items, so it holds only the adapter of the most
     * recently bound such row.
     */
    public ShopItemAdapter subAdapter;

    // end time in seconds; hidden when not positive
    public long endTime;

    /**
     * Read in bindItem for goods rows: a value of 1 attaches the cross-border tag string to the
     * goods name, and any other value passes an empty tag.
     */
    public int orderType;

    /**
     * Flat list of rows in display order; getItemType on each entry decides both the view type and
     * the binding branch.
     */
    public List<OrderConfirmShopNewBean> shopList;

    public OrderConfirmAdapter(Context context) {
        this.context = context;
    }

    /**
     * Used for inflating layouts, reading string resources and building sub-item lists; set by the
     * constructor.
     */
    public Context context;

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's item type, so goods (1) and gift (3) rows sit in separate
        // recycle pools even though they use the same layout, and a gift holder's struck-through
        // price paint is never reused for a goods row.
        return shopList.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Types 0 to 3 match the branches in onBindViewHolder; type 4 inflates its own layout, but
        // binding has no case for it, so such rows stay as inflated.
        switch (viewType) {
            case 0:
                itemView = inflater.inflate(R.layout.item_combine_shop, parent, false);
                break;
            case 1:
                itemView = inflater.inflate(R.layout.item_combine_goods, parent, false);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.item_combine_order_message, parent, false);
                break;
            case 3:
                // gifts share the goods layout
                itemView = inflater.inflate(R.layout.item_combine_goods, parent, false);
                break;
            case 4:
                itemView = inflater.inflate(R.layout.item_order_confirm, parent, false);
                break;
            default:
                itemView = null;
                break;
        }
        return new OrderItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderItemHolder viewHolder = (OrderItemHolder) holder;
        // 0: shop header, 1: goods, 2: freight and memo, 3: gift
        switch (shopList.get(position).getItemType()) {
            case 0:
                // An empty or null shop name falls back to the app_name string.
                if (TextUtils.isEmpty(shopList.get(position).getShopName())) {
                    viewHolder.shopName.setText(context.getString(R.string.app_name));
                } else {
                    viewHolder.shopName.setText(shopList.get(position).getShopName());
                }
                // Activity types 1 and 4 show a drawable tag, 2 and 3 show a text tag, and any
                // other value hides both tag views, so a recycled header does not keep an earlier
                // shop's tag.
                switch (shopList.get(position).getGoodsActivityType()) {
                    case 1:
                        showTagBackground(viewHolder, R.drawable.ic_sup_py);
                        break;
                    case 2:
                        showTagText(viewHolder, context.getString(R.string.app_time_bargain));
                        break;
                    case 3:
                        showTagText(viewHolder, context.getString(R.string.app_limit_time_buy));
                        break;
                    case 4:
                        showTagBackground(viewHolder, R.drawable.ic_sup_time);
                        break;
                    default:
                        viewHolder.shopTagIcon.setVisibility(View.GONE);
                        viewHolder.shopTagBackground.setVisibility(View.GONE);
                        break;
                }
                // The single adapter-wide endTime appears on every shop header; it is in seconds
                // while Date takes milliseconds, so it is scaled by 1000, for example 1 becomes
                // 1000 ms.
                if (endTime > 0) {
                    viewHolder.timeText.setVisibility(View.VISIBLE);
                    SimpleDateFormat format = new SimpleDateFormat("");
                    Date date = new Date(endTime * 1000);
                    String timeText = context.getString(R.string.app_end_time, format.format(date));
                    viewHolder.timeText.setText(timeText);
                } else {
                    viewHolder.timeText.setVisibility(View.GONE);
                }
                break;
            case 1:
                bindItem(viewHolder, position, "goods");
                break;
            case 2:
                viewHolder.freightText.setText(shopList.get(position).getShopFreight());
                // A rebound row drops the watcher of the shop it showed before its text is set.
                viewHolder.memoEdit.removeTextChangedListener(viewHolder.memoWatcher);
                // setText notifies attached watchers, so the old watcher is removed first;
                // otherwise loading this shop's saved memo would be reported to the watcher of the
                // previously shown shop.
                viewHolder.memoEdit.setText(shopList.get(position).getMemMsg());
                // A fresh ShopInfoBean carrying only this row's shop id goes to a new watcher,
                // which is attached after setText so it sees only later edits.
                OrderCreateForm.ShopInfoBean shopInfoBean = new OrderCreateForm.ShopInfoBean();
                shopInfoBean.setShopId(shopList.get(position).getShopId());
                viewHolder.memoWatcher = new MemoTextWatcher(this, shopInfoBean);
                viewHolder.memoEdit.addTextChangedListener(viewHolder.memoWatcher);
                break;
            case 3:
                bindItem(viewHolder, position, "gift");
                break;
            default:
                break;
        }

    }


    /**
     * Binds goods and gift rows alike: a type equal to "goods" gets full-price styling, and any
     * other string, such as the "gift" passed for gift rows, takes the greyed branch with a
     * struck-through gift price and an optional sub-item list.
     */
    public final void bindItem(OrderItemHolder holder, int posn, String type) {
        ImageRequest.ImageRequestBuilder imageBuilder = new ImageRequest.ImageRequestBuilder();
        imageBuilder.target = holder.goodsImage;
        imageBuilder.url = shopList.get(posn).getPicUrl();
        imageBuilder.placeholder = R.drawable.default_goods_common;
        // The main image request has a placeholder; the corner image below has none and is hidden
        // when its URL is empty.
        imageBuilder.build().submit();
        if (TextUtils.isEmpty(shopList.get(posn).getCornerImg())) {
            holder.cornerImage.setVisibility(View.GONE);
        } else {
            holder.cornerImage.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder cornerBuilder = new ImageRequest.ImageRequestBuilder();
            cornerBuilder.target = holder.cornerImage;
            cornerBuilder.url = shopList.get(posn).getCornerImg();
            cornerBuilder.build().submit();
        }
        // Each optional view is shown or hidden on every bind, so a recycled holder does not keep
        // the previous row's tag, stock mark or rule.
        if (TextUtils.isEmpty(shopList.get(posn).getGoodsTag())) {
            holder.goodsTagText.setVisibility(View.GONE);
        } else {
            holder.goodsTagText.setVisibility(View.VISIBLE);
            holder.goodsTagText.setText(shopList.get(posn).getGoodsTag());
        }
        // The mark shows only when enable is exactly 0; any other value hides it.
        if (shopList.get(posn).getEnable() == 0) {
            holder.enableMarkText.setVisibility(View.VISIBLE);
        } else {
            holder.enableMarkText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(shopList.get(posn).getGoodsRule())) {
            holder.goodsRuleText.setVisibility(View.GONE);
        } else {
            holder.goodsRuleText.setVisibility(View.VISIBLE);
            holder.goodsRuleText.setText(shopList.get(posn).getGoodsRule());
        }
        if (type.equals("goods")) {
            if (orderType == 1) {
                holder.goodsNameView.setContentAndTag(shopList.get(posn).getGoodsName(), context.getString(R.string.prize_list_cross_border_tag));
            } else {
                switch (shopList.get(posn).getIsSelfSupport()) {
                    case 1:
                        holder.goodsNameView.setContentAndTag(shopList.get(posn).getGoodsName(), "");
                        break;
                    default:
                        holder.goodsNameView.setContentAndTag(shopList.get(posn).getGoodsName(), "");
                        break;
                }
            }

            String price = shopList.get(posn).getPrice();
            // A positive exchange score formats score and price together, for example score 200
            // and price "9.90" fill app_score_price's two arguments in that order; otherwise the
            // price is followed by the unit string.
            if (shopList.get(posn).getExchangeScore() > 0) {
                String score = String.valueOf(shopList.get(posn).getExchangeScore());
                String text = context.getString(R.string.app_score_price, score, price);
                holder.priceText.setText(text);
            } else {
                holder.priceText.setText(RxHelper.newBuilder(price).append(context.getString(R.string.confirm_order_price_unit)).toString());
            }

            holder.quantityText.setText(RxHelper.newBuilder("").append(shopList.get(posn).getQty()).toString());
            // Colors are set on every bind, with distinct colors for name, quantity, price and
            // rule on goods rows.
            holder.goodsNameView.setTextColor(0xff333333);
            holder.quantityText.setTextColor(0xff666666);
            holder.priceText.setTextColor(0xffed0000);
            holder.goodsRuleText.setTextColor(0xff666666);
        } else {
            // Gift rows use one grey for all four texts.
            holder.goodsNameView.setTextColor(0xff999999);
            holder.quantityText.setTextColor(0xff999999);
            holder.priceText.setTextColor(0xff999999);
            holder.goodsRuleText.setTextColor(0xff999999);
            // getSubItem must not be null here. With sub-items, a new ShopItemAdapter and layout
            // manager are installed on each bind; without them the list is hidden and the gift's
            // own quantity is shown.
            if (shopList.get(posn).getSubItem().size() > 0) {
                holder.subItemList.setVisibility(View.VISIBLE);
                subAdapter = new ShopItemAdapter(context, shopList.get(posn).getSubItem());
                holder.subItemList.setLayoutManager(new LinearLayoutManager(context));
                holder.subItemList.setAdapter(subAdapter);
            } else {
                holder.subItemList.setVisibility(View.GONE);
                holder.quantityText.setText(RxHelper.newBuilder("").append(shopList.get(posn).getQty()).toString());

            }
            holder.priceText.setText(context.getString(R.string.app_price, shopList.get(posn).getGiftPrice()));
            // setFlags replaces the paint's whole flag set with strike-through plus anti-alias
            // rather than adding to the existing flags.
            holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.goodsNameView.setContentAndTagGift(shopList.get(posn).getGoodsName(), "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the binding code, which reads shopList without a null
        // check, is not reached.
        return shopList == null ? 0 : shopList.size();
    }


    /**
     * One holder class serves every layout; findViewById yields null for ids a layout lacks, so
     * each bind branch touches only the views its own layout has.
     */
    public class OrderItemHolder extends RecyclerView.ViewHolder {
        public TextView shopName;
        public IconFontTextView shopTagIcon;
        public AppCompatImageView shopTagBackground;
        public AppCompatTextView timeText;
        public AppCompatTextView goodsTagText;
        public AppCompatImageView goodsImage;
        public AppCompatImageView cornerImage;
        public TagTextView goodsNameView;
        public TextView goodsRuleText;
        public TextView priceText;
        public TextView quantityText;
        public TextView enableMarkText;
        public TextView freightText;
        public AppCompatEditText memoEdit;
        /**
         * Holds the watcher currently attached to memoEdit so the next bind can remove it; null
         * until the first memo bind.
         */
        public MemoTextWatcher memoWatcher;
        public RecyclerView subItemList;

        public OrderItemHolder(View itemView) {
            super(itemView);
            shopName = itemView.findViewById(R.id.tv_vendor_name);
            shopTagIcon = itemView.findViewById(R.id.tv_shop_event);
            shopTagBackground = itemView.findViewById(R.id.tv_shop_event_image);
            timeText = itemView.findViewById(R.id.tv_shop_time);
            goodsTagText = itemView.findViewById(R.id.tv_goods_tag);
            goodsImage = itemView.findViewById(R.id.goods_image);
            cornerImage = itemView.findViewById(R.id.corner_image);
            goodsNameView = itemView.findViewById(R.id.tv_goods_name);
            goodsRuleText = itemView.findViewById(R.id.tv_goods_rule);
            priceText = itemView.findViewById(R.id.tv_goods_price);
            quantityText = itemView.findViewById(R.id.tv_goods_quantity);
            enableMarkText = itemView.findViewById(R.id.tv_enable_stock);
            freightText = itemView.findViewById(R.id.tv_freight);
            memoEdit = itemView.findViewById(R.id.et_memo);
            subItemList = itemView.findViewById(R.id.list_sub_item);
        }
    }

    /**
     * Shows the text tag and hides the image tag; together with showTagBackground this keeps only
     * one tag view visible at a time.
     */
    public final void showTagText(OrderItemHolder viewHolder, String text) {
        viewHolder.shopTagIcon.setVisibility(View.VISIBLE);
        viewHolder.shopTagIcon.setText(text);
        viewHolder.shopTagBackground.setVisibility(View.GONE);
    }

    /**
     * Shows the drawable tag and hides the text tag, setting the drawable as the image view's
     * background.
     */
    public final void showTagBackground(OrderItemHolder viewHolder, int resId) {
        viewHolder.shopTagIcon.setVisibility(View.GONE);
        viewHolder.shopTagBackground.setVisibility(View.VISIBLE);
        viewHolder.shopTagBackground.setBackgroundResource(resId);
    }
}
