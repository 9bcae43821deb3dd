/*
 * Keeps per-page state for the SKU picker of one goods detail. It holds the activity type copied
 * at construction, the related fragments, share and report data, and string ids for price tips.
 * The type checks and getActivityTypeName read only that copied string, while getActivityId2 reads
 * the activity from goodsDetail on each call.
 */
package e.m.a.q.h.a.skupicker;

import android.text.TextUtils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;
import com.telrozo.hanwei.business.goods.goodsdetail.advertising.ui.GoodsDetailAdvertisingBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.GoodsDetailBottomBaseFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.property.ui.GoodsDetailProperBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SkuPickerState implements SkuPickerStateTag {

    // 活动类型
    public String activityType;

    /**
     * Must be non-null at construction; getActivityId2 and getActivityTypeName read its activity
     * and promotions.
     */
    public GoodsDetailBean goodsDetail;
    public String shareTag;
    public boolean sharing;
    public ArrayList<CustomizeReportListBean.UserListBean> reportUsers;
    public GoodsDetailProperBaseFragment propertyFragment;
    public GoodsDetailBottomBaseFragment bottomFragment;
    public GoodsDetailAdvertisingBaseFragment advertisingFragment;
    public String sellerTag;

    /**
     * The price-tip strings of the activity tags (raw string ids: goods_detail_*_sale_price_tips).
     */
    public int groupBuyingTextId = R.string.goods_detail_group_buying_sale_price_tips;
    public int seckillTextId = R.string.goods_detail_seckill_sale_price_tips;
    public int bargainTextId = R.string.goods_detail_bargain_sale_price_tips;
    public int welfareTextId = R.string.goods_detail_welfare_sale_price_tips;

    public int fullPresellTextId = R.string.goods_detail_activity_full_prefull_tips;
    public int subHallTextId = R.string.goods_detail_activity_sale_price_tips;

    /** Extras the detail page was opened with: one-person group price, presell price and status. */
    public String groupBuyingOne;
    public String preSellPrice;
    public boolean preSellStatus;
    /** The sample code of a customisation order: such goods are bought at once, not put in the cart. */
    public String singleModeKey;
    public boolean singleModeEnabled;

    public SkuPickerState(GoodsDetailBean goodsDetailBean) {
        this.goodsDetail = goodsDetailBean;

        goodsDetailBean.getMemberLevel();
        GoodsDetailBean.ActivityBean activity = goodsDetailBean.getActivity();
        goodsDetailBean.getSupplier();

        // activityType stays null when the goods have no activity, and every type check then
        // returns false. It is copied once, so later changes to goodsDetail's activity are not
        // seen by the checks.
        if (activity != null) {
            activityType = activity.getActivityType();
        }
    }

    /**
     * 活动商品id
     *
     * @return 普通商品返回0
     */
    public long getActivityId2() {
        // Returns 0 for a null activity, or when the first promotion cannot be read. For full-cut
        // goods the id comes from the first promotion, so promotions with ids [7, 9] give 7.
        long activityId = 0;
        try {
            if (!isFullCut()) {
                if (goodsDetail.getActivity() != null) {
                    activityId = goodsDetail.getActivity().getActivityId();
                }
            } else {
                List<GoodsDetailBean.PromotionsBean> activityInfo = goodsDetail.getPromotions();
                return activityInfo.get(0).getPromotionsId();
            }

        } catch (Exception e) {
        }
        return activityId;
    }

    /**
     * 商品信息中没有活动信息时，默认为普通商品，活动类型"general"
     */
    public String getActivityTypeName() {
        String en = "general";
        try {
            // Uses the cached type. Null or empty gives "general", full_cut gives the first
            // promotion's type, and any other type is returned as is. An exception while reading
            // promotions also leaves "general".
            if (!TextUtils.isEmpty(this.activityType)) {
                if (!isFullCut()) {
                    en = this.activityType;
                } else {
                    return goodsDetail.getPromotions().get(0).getPromotionsType();
                }
            }

        } catch (Exception e) {
        }
        return en;
    }

    public boolean isSeckill() {
        // An empty or null type gives false; otherwise the match is exact and case-sensitive. The
        // checks below keep this rule whether they test for empty first or last.
        if (!TextUtils.isEmpty(this.activityType)) {

            return "seckill".equals(this.activityType);
        }
        return false;
    }

    public boolean isPayPointExchange() {
        if (!TextUtils.isEmpty(this.activityType)) {

            return "pay_point_exchange".equals(this.activityType);
        }
        return false;
    }
    //子会所

    public boolean isSubHall() {
        if (!TextUtils.isEmpty(this.activityType)) {

            return "sub_hall".equals(this.activityType);
        }
        return false;
    }


    public boolean isGroupBuying() {
        if (TextUtils.isEmpty(this.activityType)) {

            return false;
        }
        return "group_buying".equals(this.activityType);
    }

    /**
     * 砍价
     */
    public boolean isBargain() {
        if (TextUtils.isEmpty(this.activityType)) {

            return false;
        }
        return "bargain".equals(this.activityType);
    }


    public boolean isFullCut() {
        if (TextUtils.isEmpty(this.activityType)) {
            return false;
        }
        return "full_cut".equals(this.activityType);
    }


    public boolean isFullPresell() {
        if (!TextUtils.isEmpty(this.activityType)) {
            return "full_presell".equals(this.activityType);
        }
        return false;
    }

    /**
     * 代言人见习
     */
    public boolean isProbationAgent() {
        if (TextUtils.isEmpty(this.activityType)) {

            return false;
        }
        return "probation_agent".equals(this.activityType);
    }

    public void setActivityType(String activityType) {

    }

    /**
     * Told by the activity banner when the activity has no background picture: the banner keeps
     * the background of its layout, so there is nothing to change here.
     */
    public void onBackgroundMissing() {
    }
}
