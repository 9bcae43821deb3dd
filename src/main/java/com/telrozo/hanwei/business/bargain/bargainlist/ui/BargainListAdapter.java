/*
 * Binds each bargain row: it loads the image and shows the name, a struck-through original price
 * and the minimum price split into whole and decimal parts. Stock and status decide whether the
 * row is active. They also set the button's label and colors and whether the status banner and the
 * almost image appear. Tapping the row opens goods detail. The button's ActionClickListener routes
 * by status to goods detail, continue-cut, order detail or order confirmation.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import common.rx.RxHelper;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import app.util.ServiceFactory;
import app.imageloader.config.ImageRequest;

/**
 * 描述：砍价列表
 */
public class BargainListAdapter extends BaseQuickAdapter<BargainListBean.ListBean, BaseViewHolder> {
    /**
     * The argument is the item layout resource id passed to BaseQuickAdapter; the activity passes
     * R.layout.item_bargin_list.
     */
    public BargainListAdapter(int item_order_list) {
        super(item_order_list);
    }

    @Override
    public void convert(BaseViewHolder helper, BargainListBean.ListBean item) {
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.target = helper.getView(R.id.item_bargain_list_img);
        builder.url = item.getImgUrl();
        builder.placeholder = R.drawable.product_bargain;
        builder.build().submit();
        helper.setText(R.id.item_bargain_list_name, item.getGoodsName())
                .setText(R.id.item_bargain_list_original_price, item.getOriginalPrice() + mContext.getString(R.string.shop_price));
        TextView tv = helper.getView(R.id.item_bargain_list_original_price);
        TextView leftPriceTv = helper.getView(R.id.item_bargain_list_left_price);
        TextView rightPriceTv = helper.getView(R.id.item_bargain_list_right_price);
        // setFlags replaces all of the paint's flags with exactly these two, giving strike-through
        // plus anti-aliasing.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        String minPrice = item.getMinPrice();
        if (!TextUtils.isEmpty(minPrice)) {
            try {
                // Splits on a literal dot: "12.5" shows "12" and ".5元", and "30" shows "30" and
                // ".00元". Only the first two parts are used, so "1.2.3" shows "1" and ".2元". A
                // value of "." splits to an empty array, and the catch swallows the index error,
                // leaving both views unchanged.
                String[] leftPriceStrs = minPrice.split("\\.");
                leftPriceTv.setText(leftPriceStrs[0]);
                if (leftPriceStrs.length > 1) {
                    rightPriceTv.setText("." + leftPriceStrs[1] + "元");
                } else {
                    rightPriceTv.setText(".00元");
                }
            } catch (Exception e) {

            }
        }

        // Receives the original-price view after its text and strike-through are already set.
        ServiceFactory.showMarkingPrice(tv, item.getMinPrice(), item.getOriginalPrice());
        TextView itemBtn = helper.getView(R.id.item_bargain_list_btn);
        TextView items = helper.getView(R.id.item_bargain_list_item);
        ImageView imageView = helper.getView(R.id.item_bargain_list_almost_img);
        RelativeLayout itemLayout = helper.getView(R.id.item_bargain_list_status_layout);
        TextView itemState = helper.getView(R.id.item_bargain_list_status);

        // Status 2 keeps the row active even when stock is 0, while stock 0 with status 1 takes
        // the completed branch.
        if (item.getStock() > 0 || item.getStatus() == 2) {
            itemBtn.setEnabled(true);
            // Only active rows get an ActionClickListener; the other branch disables the button
            // instead.
            itemBtn.setOnClickListener(new ActionClickListener(item));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailActivity.navigateToActivityDetail(item.getActivityType(), item.getSpuId(), 0L, item.getActivityId());
                }
            });
            if (!TextUtils.isEmpty(item.getStatusName()) && item.getStatus() != 0) {
                itemLayout.setVisibility(View.VISIBLE);
                itemState.setText(item.getStatusName());
            } else {
                itemLayout.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
            // Colors are set on every bind because row views are reused and the completed branch
            // paints them gray.
            itemBtn.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            items.setBackgroundColor(mContext.getResources().getColor(R.color.text_red));
            // Statuses 0 and 1 show the counter line with the cheat or bargain count. Statuses 2,
            // 3 and 6 hide it with INVISIBLE, which keeps its space. Any other value sets no
            // button label or counter visibility here.
            switch (item.getStatus()) {
                case 0:
                    itemBtn.setText(mContext.getResources().getString(R.string.bargain_order_detail));
                    items.setText(mContext.getResources().getString(R.string.bargain_list_item_cheat, item.getCheatNum()));
                    items.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    itemBtn.setText(mContext.getResources().getString(R.string.continue_cut));
                    items.setText(mContext.getResources().getString(R.string.bargain_list_item, item.getBargainNum()));
                    items.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    itemBtn.setText(mContext.getResources().getString(R.string.pay_now));
                    items.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    itemBtn.setText(mContext.getResources().getString(R.string.cutting_fail));
                    items.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    itemBtn.setText(mContext.getResources().getString(R.string.bargaining_success));
                    items.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // Completed rows get the completed label, gray colors, a disabled button and the
            // visible almost image; tapping the row still opens goods detail.
            itemLayout.setVisibility(View.GONE);
            itemBtn.setText(mContext.getResources().getString(R.string.bargain_completed));
            items.setText(mContext.getResources().getString(R.string.bargain_list_item_cheat, item.getCheatNum()));
            items.setVisibility(View.VISIBLE);
            itemBtn.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray));
            items.setBackgroundColor(mContext.getResources().getColor(R.color.text_gray_light));
            itemBtn.setEnabled(false);
            imageView.setVisibility(View.VISIBLE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsDetailActivity.navigateToActivityDetail(item.getActivityType(), item.getSpuId(), 0L, item.getActivityId());
                }
            });
        }
    }

    /**
     * Keeps the row it was bound with, so a tap reads that row's status and ids.
     */
    public class ActionClickListener implements View.OnClickListener {
        public BargainListBean.ListBean item;

        public ActionClickListener(BargainListBean.ListBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Statuses 2 and 3 both open order detail by ono with key_need_to_main set to true.
            // Status 6 opens order confirmation for one unit of paySkuId and widens the int ids to
            // long. Status 0 and any unlisted value open goods detail.
            switch (item.getStatus()) {
                case 0:
                    GoodsDetailActivity.navigateToActivityDetail(item.getActivityType(), item.getSpuId(), 0L, item.getActivityId());
                    break;
                case 1:
                    ARouter.getInstance().build("/view/continueCut")
                            .withInt("apply_id", item.getApplyId())
                            .navigation();
                    break;
                case 3:
                case 2:
                    ARouter.getInstance().build("/view/orderDetail")
                            .withString("ono", item.getOno())
                            .withBoolean("key_need_to_main", true)
                            .navigation();
                    break;
                case 6:
                    RxHelper.build("/view/confirmOrder", "api_type", 2)
                            .withLong("sku_id", item.getPaySkuId())
                            .withInt("qty", 1)
                            .withLong("activity_id", item.getActivityId())
                            .withLong("apply_id", item.getApplyId())
                            .withString("activity_type", item.getActivityType())
                            .navigation();
                    break;
                default:
                    GoodsDetailActivity.navigateToActivityDetail(item.getActivityType(), item.getSpuId(), 0L, item.getActivityId());
                    break;
            }
        }
    }


}
