/*
 * Chooses, by activity type, which price item and which bottom view fill a poster, and which fixed
 * caption sits under it. setGoodsDetail records the type from the detail's activity. style,
 * layoutStyle, newComer and subtitleText are copied into a child only when it is created, so they
 * must be set before createView, createBottomView or getBottomText. Each create call makes a new
 * child, keeps it in topLayout or bottomLayout, configures it and returns the child's view.
 */
package goodsdetail.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;

import goodsdetail.item.bottom.BargainBottomView;
import goodsdetail.item.bottom.BottomView;
import goodsdetail.item.bottom.GeneralBottomView;
import goodsdetail.item.bottom.GroupBuyingBottomView;
import goodsdetail.item.bottom.HvAgentBottomView;
import goodsdetail.item.bottom.PresellBottomView;
import goodsdetail.item.bottom.ProbationBottomView;
import goodsdetail.item.bottom.SeckillBottomView;
import goodsdetail.item.bottom.SubHallBottomView;
import goodsdetail.item.bottom.VipBottomView;
import goodsdetail.item.bottom.WelfareBottomView;
import goodsdetail.item.price.GroupBuyPriceItem;
import goodsdetail.item.price.LabeledPriceItem;
import goodsdetail.item.price.NullablePriceItem;
import goodsdetail.item.price.PlainPriceItem;
import goodsdetail.item.price.PriceItem;
import goodsdetail.item.price.SimplePriceItem;
import goodsdetail.item.price.SkuPriceSuffixItem;
import goodsdetail.item.price.TypedPriceLabelItem;
import goodsdetail.item.price.TypedSkuPriceItem;

public class PosterLayoutSelector implements GoodsDetailItem {

    public Context context;
    /**
     * Passed to the price item through setType in createView.
     */
    public int style;
    /**
     * Passed to the bottom view through setLayoutStyle in createBottomView.
     */
    public int layoutStyle;
    public BottomView bottomLayout;
    public PriceItem topLayout;
    public GoodsDetailBean goodsDetail;
    //活动类型
    public String activityType;
    //判断是否是新用户
    public boolean newComer;
    //子标题/标签
    public String subtitleText;

    public PosterLayoutSelector(Context context) {
        this.context = context;
    }

    @Override
    public void setGoodsDetail(GoodsDetailBean goodsDetail) {
        this.goodsDetail = goodsDetail;
        if (goodsDetail.getActivity() != null) {
            this.activityType = this.goodsDetail.getActivity().getActivityType();
        }
    }

    @Override
    public View createView() {
        // An empty or null type uses NullablePriceItem, as do general and any type with no case,
        // probation_agent included.
        if (!TextUtils.isEmpty(activityType)) {
            switch (activityType) {
                case "sub_hall":
                    topLayout = new LabeledPriceItem(context);
                    break;
                case "bargain":
                    topLayout = new TypedSkuPriceItem(context);
                    break;
                case "group_buying":
                    // newComer becomes the group-buy item's showCountdown flag.
                    topLayout = new GroupBuyPriceItem(context);
                    ((GroupBuyPriceItem) topLayout).showCountdown = newComer;
                    break;
                case "full_presell":
                // full_presell and presell share one price item.
                case "presell":
                    topLayout = new SkuPriceSuffixItem(context);
                    break;
                case "hv_agent":
                    topLayout = new SimplePriceItem(context);
                    break;
                case "welfare":
                    topLayout = new PlainPriceItem(context);
                    break;
                case "vip":
                    topLayout = new SimplePriceItem(context);
                    break;
                case "seckill":
                    topLayout = new TypedPriceLabelItem(context);
                    break;
                case "general":
                    topLayout = new NullablePriceItem(context);
                    break;
                default:
                    topLayout = new NullablePriceItem(context);
                    break;
            }
        } else {
            topLayout = new NullablePriceItem(context);
        }
        // The type is set before the goods detail is passed on, then the child builds its view
        // from both.
        topLayout.setType(style);
        topLayout.setGoodsDetail(goodsDetail);
        return topLayout.createView();
    }

    @Override
    public View createBottomView() {
        // probation_agent has its own bottom view here, though createView gives it the generic
        // price item.
        if (!TextUtils.isEmpty(activityType)) {
            switch (activityType) {
                case "sub_hall":
                    bottomLayout = new SubHallBottomView(context);
                    break;
                case "bargain":
                    // The bargain bottom view gets subtitleText, which PosterView fills from the
                    // builder's activityType.
                    bottomLayout = new BargainBottomView(context);
                    ((BargainBottomView) bottomLayout).subtitleText = this.subtitleText;
                    break;
                case "group_buying":
                    bottomLayout = new GroupBuyingBottomView(context);
                    ((GroupBuyingBottomView) bottomLayout).newComer = newComer;
                    break;
                case "full_presell":
                case "presell":
                    bottomLayout = new PresellBottomView(context);
                    break;
                case "hv_agent":
                    bottomLayout = new HvAgentBottomView(context);
                    break;
                case "welfare":
                    bottomLayout = new WelfareBottomView(context);
                    break;
                case "vip":
                    bottomLayout = new VipBottomView(context);
                    break;
                case "seckill":
                    bottomLayout = new SeckillBottomView(context);
                    break;
                case "probation_agent":
                    bottomLayout = new ProbationBottomView(context);
                    break;
                case "general":
                    bottomLayout = new GeneralBottomView(context);
                    break;
                default:
                    bottomLayout = new GeneralBottomView(context);
                    break;
            }
        } else {
            bottomLayout = new GeneralBottomView(context);
        }
        // The bottom view gets layoutStyle (PosterView passes the countdown state) before the
        // goods detail.
        bottomLayout.setLayoutStyle(layoutStyle);
        bottomLayout.setGoodsDetail(goodsDetail);
        return bottomLayout.createView();
    }

    /**
     * Returns a caption string resource. Types with no case (welfare, presell, general, empty,
     * unknown) use poster_default_misc; hv_agent and vip share one caption.
     */
    public String getBottomText() {
        if (!TextUtils.isEmpty(activityType)) {
            switch (activityType) {
                case "sub_hall":
                    return context.getString(R.string.poster_coupon_misc);
                case "bargain":
                    // For bargain, newComer picks one of two captions.
                    return newComer ? context.getString(R.string.poster_bargain_misc) : context.getString(R.string.poster_headcut_bargain_misc);
                case "group_buying":
                    return context.getString(R.string.poster_group_buying_misc);
                case "full_presell":
                    return context.getString(R.string.poster_rush_buying_misc);
                case "hv_agent":
                    return context.getString(R.string.poster_tagent_misc);
                case "vip":
                    return context.getString(R.string.poster_tagent_misc);
                case "seckill":
                    return context.getString(R.string.poster_seckill_misc);
                case "probation_agent":
                    return context.getString(R.string.poster_limited_time_price_misc);
            }
        }
        return context.getString(R.string.poster_default_misc);
    }

    @Override
    public void setType(int type) {
        // Only stores the value; it takes effect at the next createView.
        this.style = type;
    }

    @Override
    public void setLayoutStyle(int styles) {
        this.layoutStyle = styles;
    }

}
