/*
 * Binds each order in orderList to one row of item_order_list, showing shop name, status or
 * pre-sell date, a countdown for status code 10, either a single-goods block or a strip of goods
 * thumbnails, totals, buttons that depend on the status, an invoice button and a nested gift list.
 * onBindViewHolder does the per-row work and calls renderItems, bindGoodsTags and loadImage to
 * fill the goods views. The attach and detach callbacks restart or stop the row's countdown, so it
 * is recomputed from the clock each time the row appears. A button tap either routes through
 * ARouter, opens a ConfirmDialogFragment whose listener gets this adapter, or is forwarded to the
 * OnActionListener set by the host.
 */
package orderlist.adapter;

import common.rx.RxHelper;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.aldetec.hanwei.common.widgets.countdown.CountdownView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.customizeorderlist.ui.InvoicingDialog;
import com.telrozo.hanwei.business.order.orderlist.model.OrderListBean;
import com.telrozo.hanwei.business.order.orderlist.ui.ConfirmTakeDialogListener;
import com.telrozo.hanwei.business.order.orderlist.ui.CancelOrderDialogListener;
import com.telrozo.hanwei.widget.TagTextView;

import app.imageloader.config.ImageRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.core.content.ContextCompat;

/**
 * Reads orders by position from the list reference it was given and does not copy it, so the
 * caller changes that list and then notifies the adapter to update rows. The activity supplies
 * strings, colors, inflation and the fragment manager for dialogs.
 */
public class OrderItemAdapter extends RecyclerView.Adapter {

    public BaseActivity activity;
    public List<OrderListBean.ListBean> orderList;
    /**
     * Reassigned on every bind that has gifts, so it refers to the gift adapter of the most
     * recently bound row that had gifts.
     */
    public GiftListAdapter giftAdapter;
    /**
     * Receives the second-button tap on status code 10 rows; while it is null that tap does
     * nothing.
     */
    public OnActionListener actionListener;
    public OnCancelListener cancelListener;
    public OnDeleteListener deleteListener;

    public OrderItemAdapter(BaseActivity activity, List<OrderListBean.ListBean> orderList) {
        this.activity = activity;
        this.orderList = orderList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The API status code doubles as the view type, so RecyclerView reuses a holder only for
        // rows with the same status; onCreateViewHolder still inflates the same layout for every
        // type.
        return orderList.get(position).getApiStatusCode();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
        // The position is read at attach time, so the countdown follows whichever order currently
        // sits at that position.
        int position = holder.getAdapterPosition();
        if (orderList.get(position).getApiStatusCode() == 10) {
            // getCountDownTime is treated as an absolute deadline in epoch milliseconds; with a
            // deadline of 1,000,000 and a current time of 940,000 a 60,000 ms countdown starts,
            // while a deadline already passed goes to updateCountdown's stop-and-reset branch.
            viewHolder.updateCountdown(orderList.get(position).getCountDownTime() - System.currentTimeMillis());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
        if(viewHolder.countdownView!=null){
            // Stops ticking when the row leaves the screen; the attach callback later starts it
            // again from the newly computed remaining time instead of resuming.
            viewHolder.countdownView.stop();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderItemViewHolder holder = (OrderItemViewHolder) viewHolder;
        // Created fresh on each bind; the goods branches below set only its left margin (35 for
        // the thumbnail strip, 190 for the single-goods block), and it is applied to the gift list
        // at the end so gifts line up with the goods layout above them.
        LinearLayout.LayoutParams giftLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both the row and the thumbnail strip open the order detail; each lambda captures the
        // position passed to this bind.
        holder.itemLayout.setOnClickListener(view -> navigateToDetail(position));
        holder.itemsContainer.setOnClickListener(view -> navigateToDetail(position));
        holder.shopNameText.setText(orderList.get(position).getShopName());
        // Marketing type 14 with a positive pre-delivery time replaces the status name with a
        // pre-sell time string in red; the value is multiplied by 1000, so it is read as seconds
        // (for example 1,700,000,000 becomes 1,700,000,000,000 ms for Date).
        if(orderList.get(position).getMarketingType()==14&&orderList.get(position).getPreDeliveryTime()>0){
            SimpleDateFormat formatter = new SimpleDateFormat("");
            Date date = new Date(orderList.get(position).getPreDeliveryTime() * 1000L);
            holder.statusText.setText(activity.getString(R.string.order_list_pre_sell_time, formatter.format(date)));
            holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_red_dark));
        }else{
            holder.statusText.setText(orderList.get(position).getApiStatusName());
            // The default color is set again here because a reused holder may still carry the red
            // pre-sell color.
            holder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_dark));
        }
        OrderListBean.ListBean order = orderList.get(position);
        // Only status code 10 rows show the countdown, started from the time remaining until the
        // order's deadline.
        if (order.getApiStatusCode() == 10) {
            holder.countdownView.setVisibility(View.VISIBLE);
            holder.updateCountdown(order.getCountDownTime() - System.currentTimeMillis());
            // When the countdown ends, only the views change: the status shows the close-deal text
            // and both action buttons are hidden. The order in orderList is untouched, so a later
            // bind sets the buttons visible again from the switch below.
            holder.countdownView.setOnCountdownEndListener(v -> {
                holder.countdownView.setVisibility(View.GONE);
                holder.statusText.setText(activity.getString(R.string.order_list_close_deal));
                holder.primaryButton.setVisibility(View.GONE);
                holder.secondaryButton.setVisibility(View.GONE);
            });
        } else {
            holder.countdownView.setVisibility(View.GONE);
        }

        // Chooses the goods layout. A single item uses the single-goods block, except for kind 2
        // with gene order type 1. Any other item count uses the thumbnail strip; for example,
        // three items give three thumbnails and a gift margin of 35.
        if (orderList.get(position).getItemList().size() == 1) {
            if (orderList.get(position).getItemList().get(0).getKind() == 2) {
                // A single kind 2 item with gene order type 1 is drawn like a multi-item order, as
                // a thumbnail strip.
                if(orderList.get(position).getGeneOrderType()==1){
                    holder.singleItemContainer.setVisibility(View.GONE);
                    renderItems(holder.itemsContainer, orderList.get(position).getItemList());
                    giftLayoutParams.setMargins(35, 0, 0, 0);
                }else{
                    giftLayoutParams.setMargins(190, 0, 0, 0);
                    // INVISIBLE rather than GONE, so the price slot keeps its space in the layout
                    // while showing nothing.
                    holder.priceText.setVisibility(View.INVISIBLE);
                    //如果只有一个商品且为组合商品,并且单组合商品有特有样式,单独处理样式
                    holder.singleItemContainer.setVisibility(View.VISIBLE);
                    // The two goods layouts exclude each other, and each branch sets both
                    // visibilities because a reused holder keeps whatever the previous order left.
                    holder.itemsContainer.setVisibility(View.GONE);
                    // Without suit info, the item's own name and picture are used and the spec
                    // text is cleared; with suit info, the name, image and attribute text all come
                    // from the suit.
                    if (orderList.get(position).getItemList().get(0).getSuitInfo()==null|| orderList.get(position).getItemList().get(0).getSuitInfo().equals("")){
                        if(!TextUtils.isEmpty(orderList.get(position).getItemList().get(0).getGoodsName())){
                            holder.goodsNameView.setContentAndTag(orderList.get(position).getItemList().get(0).getGoodsName(), "");
                        }else{
                            holder.goodsNameView.setContentAndTag("", "");
                        }
                        holder.skuSpecText.setText("");
                        ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
                        imageRequest.target = holder.goodsImage;
                        imageRequest.url = orderList.get(position).getItemList().get(0).getPicUrl();
                        imageRequest.placeholder = R.drawable.placeholder_goods_image;
                        imageRequest.build().submit();
                    }else {
                        holder.goodsNameView.setContentAndTag(orderList.get(position).getItemList().get(0).getSuitInfo().getGoodsName(), "");
                        ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
                        imageRequest.target = holder.goodsImage;
                        imageRequest.url = orderList.get(position).getItemList().get(0).getSuitInfo().getGoodsImg();
                        imageRequest.placeholder = R.drawable.placeholder_goods_image;
                        imageRequest.build().submit();
                        holder.skuSpecText.setText(RxHelper.newBuilder("").append(orderList.get(position).getItemList().get(0).getSuitInfo().getGoodsAttr()).toString());
                    }
                    loadImage(orderList.get(position).getItemList().get(0).getCornerImg(), holder.cornerImage);
                    bindGoodsTags(holder.goodsTagText, orderList.get(position).getItemList().get(0).getGoodsTag());
                    // The quantity arrives as a string and is inserted into the goods-number
                    // format unchanged.
                    String totalQty = orderList.get(position).getItemList().get(0).getQty();
                    holder.quantityText.setText(activity.getString(R.string.order_list_goods_num, totalQty));
                }
            } else {
                //如果只有一个商品,组合商品隐藏
                giftLayoutParams.setMargins(190, 0, 0, 0);
                holder.singleItemContainer.setVisibility(View.VISIBLE);
                holder.itemsContainer.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(orderList.get(position).getItemList().get(0).getGoodsName())){
                    // An isStride value of 1 on the order adds the cross-border tag to the name;
                    // otherwise the name gets an empty tag.
                    if(orderList.get(position).getIsStride()==1){
                        holder.goodsNameView.setContentAndTag(orderList.get(position).getItemList().get(0).getGoodsName(), activity.getString(R.string.prize_list_cross_border_tag));
                    }else{
                        if(orderList.get(position).getItemList().get(0).getIsSelfSupport()==1){
                            holder.goodsNameView.setContentAndTag(orderList.get(position).getItemList().get(0).getGoodsName(), "");
                        }else{
                            holder.goodsNameView.setContentAndTag(orderList.get(position).getItemList().get(0).getGoodsName(), "");
                        }
                    }
                }else{
                    holder.goodsNameView.setContentAndTag("", "");
                }
                ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
                imageRequest.target = holder.goodsImage;
                imageRequest.url = orderList.get(position).getItemList().get(0).getPicUrl();
                imageRequest.placeholder = R.drawable.placeholder_goods_image;
                imageRequest.build().submit();
                loadImage(orderList.get(position).getItemList().get(0).getCornerImg(), holder.cornerImage);
                bindGoodsTags(holder.goodsTagText, orderList.get(position).getItemList().get(0).getGoodsTag());
                String skuSpec = "";
                List<OrderListBean.ListBean.ItemListBean.SkuSpecBean> skuSpecBeans = orderList.get(position).getItemList().get(0).getSkuSpec();
                // Builds the spec line as the rule label followed by each spec value and a space,
                // so the values Red and XL give the label plus "Red XL " with a trailing space; a
                // null or empty list leaves the empty string, which clears text left from a reused
                // holder.
                if (skuSpecBeans != null && skuSpecBeans.size() != 0) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(activity.getString(R.string.order_list_goods_rule_dec));
                    for (int i = 0; i < skuSpecBeans.size(); i++) {
                        buffer.append(skuSpecBeans.get(i).getSpecValue());
                        buffer.append(" ");
                    }
                    skuSpec = buffer.toString();
                }
                holder.skuSpecText.setText(skuSpec);
                // Restores the price that the suit branch may have made INVISIBLE on this reused
                // holder.
                holder.priceText.setVisibility(View.VISIBLE);
                String goodsPrice = orderList.get(position).getItemList().get(0).getPrice();
                holder.priceText.setText(goodsPrice);
                String totalQty = orderList.get(position).getItemList().get(0).getQty();
                holder.quantityText.setText(activity.getString(R.string.order_list_goods_num, totalQty));
            }
        } else {
            giftLayoutParams.setMargins(35, 0, 0, 0);
            holder.singleItemContainer.setVisibility(View.GONE);
            // renderItems makes the strip visible itself and rebuilds its children, so only the
            // single-goods block needs hiding here.
            renderItems(holder.itemsContainer, orderList.get(position).getItemList());
        }

        // A pay time of 0 selects the have-pay label; any other value selects the real-pay label.
        // The chosen label is then inserted into the total-quantity line.
        String payText = orderList.get(position).getPayTime() == 0 ?
                activity.getString(R.string.order_list_goods_have_pay) :
                activity.getString(R.string.order_list_goods_real_pay);

        String totalQtyText = activity.getString(R.string.order_list_goods_number,
                orderList.get(position).getTotalQty(), payText);
        holder.totalQtyText.setText(totalQtyText);

        // When pay points were used, the total shows both the points and the cash amount through
        // the exchange-price format; otherwise it shows the cash total alone.
        if(orderList.get(position).getUsePayPointsAmount()>0){
            String usePoints = String.valueOf(orderList.get(position).getUsePayPointsAmount());
            String totalPay = orderList.get(position).getTotalPay();
            String text = activity.getString(R.string.shopping_cart_valid_exchange_price, usePoints, totalPay);
            holder.totalPriceText.setText(text);
        }else{
            holder.totalPriceText.setText(activity.getString(R.string.order_list_goods_total_price, orderList.get(position).getTotalPay()));
        }

        // The button lambdas below capture this bean, so a tap acts on the order bound here even
        // if the list changes later.
        OrderListBean.ListBean info = orderList.get(position);
        int apiStatusCode = info.getApiStatusCode();

        // Only codes 10 and 40 get action buttons, and each case sets visibility, text and
        // listener anew. Every other code hides both buttons, which clears listeners left from a
        // reused holder.
        switch (apiStatusCode) {
            case 10:
                holder.primaryButton.setVisibility(View.VISIBLE);
                holder.primaryButton.setText(activity.getString(R.string.order_list_btn_cancel_order));
                holder.primaryButton.setOnClickListener(v -> {

                    String ono = info.getOno();
                    String title = activity.getString(R.string.order_list_cancel_order_dec);
                    String cancelButtonText = activity.getString(R.string.order_list_cancel_order_left_dec);
                    ConfirmDialogFragment.Builder dialogBuilder = new ConfirmDialogFragment.Builder();
                    dialogBuilder.title = title;
                    dialogBuilder.cancelMsg = activity.getString(R.string.order_list_btn_cancel_order);
                    dialogBuilder.confirmMsg = cancelButtonText;
                    // The dialog listener gets this adapter and the order's ono, which it uses
                    // when the user answers the dialog.
                    dialogBuilder.listener = new CancelOrderDialogListener(this, ono);
                    dialogBuilder.show(activity.getSupportFragmentManager());
                });
                holder.secondaryButton.setVisibility(View.VISIBLE);
                holder.secondaryButton.setText(activity.getString(R.string.order_list_btn_go_pay));
                holder.secondaryButton.setOnClickListener(v -> {
                            if (actionListener != null) {
                                // The marketing type is passed as a string, together with the
                                // order's ono and cross-border flag.
                                actionListener.onAction(info.getOno(), String.valueOf(info.getMarketingType()), info.getIsStride());
                            }
                        }
                );
                break;
            case 40:
                // A package number of 0 hides the logistics button. A value of 2 opens the
                // logistics list without a package number, and any other value opens the logistics
                // detail for packageNo.
                if (info.getDeliveryPackageNumber() == 0) {
                    holder.primaryButton.setVisibility(View.GONE);
                } else {
                    holder.primaryButton.setVisibility(View.VISIBLE);
                    holder.primaryButton.setText(R.string.order_list_btn_see_logistics);
                    holder.primaryButton.setOnClickListener(v -> {

                        String ono = info.getOno();
                        String oslSeq = info.getOslSeq();
                        int numberType = info.getDeliveryPackageNumber();
                        String packageNo = info.getPackageNo();
                        if(numberType==2){
                            ARouter.getInstance().build("/view/logistics")
                                    .withString("logistics_ono", ono)
                                    .withString("logistics_osl_seq", oslSeq)
                                    .navigation();
                        }else{
                            ARouter.getInstance().build("/view/logisticsDetail")
                                    .withString("logistics_ono", ono)
                                    .withString("logistics_osl_seq", oslSeq)
                                    .withString("logistics_package_no", packageNo)
                                    .navigation();
                        }
                    });
                }
                // The confirm-take button is shown for every status 40 order, whatever its package
                // count.
                holder.secondaryButton.setVisibility(View.VISIBLE);
                holder.secondaryButton.setText(activity.getString(R.string.order_list_btn_confirm_take));
                holder.secondaryButton.setOnClickListener(v -> {
                    String oslSeq = info.getOslSeq();
                    String message = activity.getString(R.string.order_list_confirm_take_dec);
                    ConfirmDialogFragment.Builder dialogBuilder = new ConfirmDialogFragment.Builder();
                    dialogBuilder.title = message;
                    dialogBuilder.cancelMsg = activity.getString(R.string.order_list_btn_confirm_take);
                    dialogBuilder.confirmMsg = activity.getString(R.string.confirm_dialog_text_cancel);
                    // Unlike order cancellation, confirm-take is keyed by oslSeq instead of ono.
                    dialogBuilder.listener = new ConfirmTakeDialogListener(this, oslSeq);
                    dialogBuilder.show(activity.getSupportFragmentManager());
                });
                break;
            default:
                // 其他状态隐藏按钮
                holder.primaryButton.setVisibility(View.GONE);
                holder.secondaryButton.setVisibility(View.GONE);
        }
        //发票信息
        OrderListBean.ListBean info1 = orderList.get(position);
        if(!TextUtils.isEmpty(""+info1.getInvoiceStatus())){
            // Invoice status 0 opens the invoice request screen with the invoice amount, 1 opens
            // the invoice viewer, 2 shows InvoicingDialog with the invoice message, and any other
            // value hides the button.
            if(info1.getInvoiceStatus()==0){
                holder.invoiceButton.setVisibility(View.VISIBLE);
                holder.invoiceButton.setText("");
                holder.invoiceButton.setOnClickListener(view -> ARouter.getInstance().build("/view/OrderInvoice")
                        .withString("order_osl_seq", info1.getOslSeq())
                        .withString("order_ono", info1.getOno())
                        .withString("order_goods_price", info1.getInvoiceAmount())
                        .navigation());
            }else if(info1.getInvoiceStatus()==1){
                holder.invoiceButton.setVisibility(View.VISIBLE);
                holder.invoiceButton.setText("");
                holder.invoiceButton.setOnClickListener(view -> ARouter.getInstance().build("/view/OrderViewInvoice")
                        .withString("order_osl_seq", info1.getOslSeq())
                        .withString("order_ono", info1.getOno())
                        .navigation());
            }else if(info1.getInvoiceStatus()==2){
                holder.invoiceButton.setVisibility(View.VISIBLE);
                holder.invoiceButton.setText("");
                holder.invoiceButton.setOnClickListener(view -> {
                    InvoicingDialog dialog = new InvoicingDialog();
                    dialog.setActivity(activity);
                    dialog.setMessage(info1.getInvoiceMessage());
                    dialog.show(activity.getSupportFragmentManager(), "");
                });
            }else{
                holder.invoiceButton.setVisibility(View.GONE);
            }
        }
        // getGiftList must not return null here. When gifts exist, each bind builds a new
        // GiftListAdapter and LinearLayoutManager for the nested list and applies the margin
        // chosen in the goods branches above.
        if(orderList.get(position).getGiftList().size()>0){
            holder.giftList.setVisibility(View.VISIBLE);
            holder.giftList.setLayoutParams(giftLayoutParams);
            giftAdapter = new GiftListAdapter(activity, orderList.get(position).getGiftList());
            holder.giftList.setLayoutManager(new LinearLayoutManager(activity));
            holder.giftList.setAdapter(giftAdapter);
        }else{
            holder.giftList.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false because RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order_list, parent, false);
        return new OrderItemViewHolder(view);
    }

    /**
     * Opens the order detail with the order's ono and osl_seq at the given position; the position
     * is taken from the bind that set the listener.
     */
    public final void navigateToDetail(int position) {
        ARouter.getInstance()
                .build("/view/orderDetail")
                .withString("ono", orderList.get(position).getOno())
                .withString("osl_seq", orderList.get(position).getOslSeq())
                .navigation();
    }

    /**
     * Clears the container first, so rebinding a reused holder does not add thumbnails twice, then
     * inflates one child per item with its picture, corner image and first tag. An empty list
     * leaves a visible but empty container, and a null list throws.
     */
    public final void renderItems(LinearLayout container, List<OrderListBean.ListBean.ItemListBean> items) {
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();
        for (int j = 0; j < items.size(); j++) {
            View child = View.inflate(activity, R.layout.item_order_goods_child, null);
            AppCompatImageView commodityImage = child.findViewById(R.id.image_item2_layout);
            AppCompatImageView commodityCornerImage = child.findViewById(R.id.image_item2_cornue_layout);
            TextView commodityExclusiveText = child.findViewById(R.id.text_item2_exclusive_layout);

            loadImage(items.get(j).getCornerImg(), commodityCornerImage);
            bindGoodsTags(commodityExclusiveText, items.get(j).getGoodsTag());

            ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
            imageRequest.target = commodityImage;
            imageRequest.url = items.get(j).getPicUrl();
            imageRequest.placeholder = R.drawable.placeholder_goods_image;
            imageRequest.build().submit();
            container.addView(child);
        }
    }

    /**
     * Shows only the first tag, and hides the view when the list is null or empty or the first
     * tag's text is empty.
     */
    public final void bindGoodsTags(TextView tagText, List<OrderListBean.ListBean.ItemListBean.GoodsTagBean> tags) {
        if (tags != null && tags.size() > 0 && !TextUtils.isEmpty(tags.get(0).getTag())) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(tags.get(0).getTag());
        } else {
            tagText.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null URL hides the view so no stale image stays on a reused holder; unlike the
     * goods images, no placeholder is set.
     */
    public final void loadImage(String imageUrl, AppCompatImageView imageView) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageRequest.ImageRequestBuilder imageRequest = new ImageRequest.ImageRequestBuilder();
            imageRequest.target = imageView;
            imageRequest.url = imageUrl;
            imageRequest.build().submit();
        }
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    public void setCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    public interface OnActionListener {
        void onAction(String ono, String markeType, int isStride);
    }

    public interface OnCancelListener {
        void onCancel(String ono);
    }

    public interface OnDeleteListener {
        void onDelete(String ono);
    }

    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout, itemsContainer, singleItemContainer;
        public CountdownView countdownView;
        public TextView shopNameText, statusText;
        public TextView goodsTagText, skuSpecText, quantityText, priceText;
        public AppCompatImageView cornerImage, goodsImage;
        public TextView totalQtyText, totalPriceText, primaryButton, secondaryButton,invoiceButton;
        public TagTextView goodsNameView;
        public RecyclerView giftList;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout_item_layout);
            shopNameText = itemView.findViewById(R.id.text_shop_name_layout);
            statusText = itemView.findViewById(R.id.text_item_status_name_layout);
            countdownView = itemView.findViewById(R.id.countdown);

            itemsContainer = itemView.findViewById(R.id.layout_item_goods_layout);
            singleItemContainer = itemView.findViewById(R.id.layout_item_goods_first_layout);
            goodsTagText = itemView.findViewById(R.id.text_item_exclusive_layout);
            cornerImage = itemView.findViewById(R.id.image_item_cornue_layout);
            goodsImage = itemView.findViewById(R.id.image_item_layout);
            goodsNameView = itemView.findViewById(R.id.text_item_name_layout);
            skuSpecText = itemView.findViewById(R.id.text_item_spec_layout);
            priceText = itemView.findViewById(R.id.text_item_goods_price_layout);
            quantityText = itemView.findViewById(R.id.text_item_quantity_layout);

            totalQtyText = itemView.findViewById(R.id.text_total_quantity_layout);
            totalPriceText = itemView.findViewById(R.id.text_total_price_layout);
            primaryButton = itemView.findViewById(R.id.text_primary_layout);
            secondaryButton = itemView.findViewById(R.id.text_secondary_layout);
            giftList = itemView.findViewById(R.id.list_gift_list_layout);
            invoiceButton = itemView.findViewById(R.id.tv_invoice);
        }

        /**
         * A positive duration starts the countdown for that many milliseconds; zero or a negative
         * value stops it and resets it.
         */
        public void updateCountdown(long duration) {
            if (duration > 0) {
                countdownView.start(duration);
            } else {
                countdownView.stop();
                countdownView.reset();
            }
        }
    }

}
