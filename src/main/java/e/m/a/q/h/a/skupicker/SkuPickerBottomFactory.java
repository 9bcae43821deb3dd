/*
 * Chooses the bottom fragment of the SKU picker for one goods detail and answers questions about
 * its activity. createBottomFragment checks in order: no activity type, then a supplier coded
 * "HPV", then the activity type string. The type checks read the activity captured at
 * construction. getActivityTypeName and getActivityId3 turn to the first promotion for full-cut
 * goods and fall back to defaults on any exception.
 */
package e.m.a.q.h.a.skupicker;

import android.text.TextUtils;

import com.telrozo.hanwei.business.goods.goodsdetail.model.GoodsDetailBean;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerAgentBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerBargainBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerBaseBottomeFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerBottomElneRiaFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerExchangeBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerFullPresellBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerGroupBuyingBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerNormalBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerPayPointExchangBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerProbationAgentBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.skupicker.ui.bottom.SkuPickerVipBottomFragment;

import java.util.List;

public class SkuPickerBottomFactory implements SkuPickerBottomProvider {
    /**
     * Holds the fragment made by the last createBottomFragment call; each call replaces it.
     */
    public SkuPickerBaseBottomeFragment bottomFragment;
    public GoodsDetailBean goodsDetail;
    public GoodsDetailBean.ActivityBean activity;


    public SkuPickerBottomFactory(GoodsDetailBean goodsDetailBean) {

        this.goodsDetail = goodsDetailBean;
        // goodsDetailBean must be non-null. Its activity is captured once and may be null.
        this.activity = goodsDetailBean.getActivity();


    }

    public SkuPickerBaseBottomeFragment createBottomFragment(int buyNum) {
        // No activity, or an empty type, always gives the normal bottom, before the supplier is
        // looked at.
        if (this.activity == null || TextUtils.isEmpty(this.activity.getActivityType())) {
            this.bottomFragment = new SkuPickerNormalBottomFragment(buyNum);
        } else {

            // An "HPV" supplier code wins over every activity type, so an HPV bargain still gets
            // the ElneRia bottom.
            if (goodsDetail.getSupplier() != null && goodsDetail.getSupplier().getCode().equals("HPV")) {
                this.bottomFragment = new SkuPickerBottomElneRiaFragment(buyNum);
            } else {
                // Types match by exact string. "full_cut", "welfare" and any unknown type reach
                // default and get the normal bottom, the same as the three named cases.
                switch (this.activity.getActivityType()) {

                    case "bargain":
                        bottomFragment = new SkuPickerBargainBottomFragment(buyNum);
                        break;

                    case "group_buying":
                        bottomFragment = new SkuPickerGroupBuyingBottomFragment(buyNum);
                        break;
                    case "exchange":
                        bottomFragment = new SkuPickerExchangeBottomFragment(buyNum);
                        break;

                    case "vip":
                        bottomFragment = new SkuPickerVipBottomFragment(buyNum);
                        break;

                    case "hv_agent":
                        bottomFragment = new SkuPickerAgentBottomFragment(buyNum);
                        break;

                    case "probation_agent":
                        bottomFragment = new SkuPickerProbationAgentBottomFragment(buyNum);
                        break;

                    case "full_presell":
                        bottomFragment = new SkuPickerFullPresellBottomFragment(buyNum);
                        break;

                    case "pay_point_exchange":
                        bottomFragment = new SkuPickerPayPointExchangBottomFragment(buyNum);
                        break;

                    case "general":
                    case "seckill":
                    case "sub_hall":
                    default:
                        bottomFragment = new SkuPickerNormalBottomFragment(buyNum);
                        break;
                }
            }

        }
        return bottomFragment;
    }

    /**
     * 商品信息中没有活动信息时，默认为普通商品，活动类型"general"
     */
    public String getActivityTypeName() {
        String en = "general";
        try {
            // A null activity throws here and is caught, giving "general". So does a full-cut good
            // with a null or empty promotion list. Example: type "vip" returns "vip".
            if (TextUtils.isEmpty(activity.getActivityType())) {
            } else {
                if (isFullCut()) {
                    return goodsDetail.getPromotions().get(0).getPromotionsType();
                } else {
                    en = activity.getActivityType();
                }
            }

        } catch (Exception e) {
        }
        return en;
    }

    /**
     * 代言人购买
     */
    public boolean isHvAgent() {
        // A null activity or an empty type gives false; otherwise the match is exact and
        // case-sensitive. Each is* check below works the same way with its own string.
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "hv_agent".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isBargain() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "bargain".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isExchange() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "exchange".equals(this.activity.getActivityType());
        }
        return false;
    }


    public boolean isFullCut() {
        // Full-cut goods keep their type and id in the first promotion, which getActivityTypeName
        // and getActivityId3 read instead of the activity.
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "full_cut".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isFullPresell() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "full_presell".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isGroupBuying() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "group_buying".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isProbationAgent() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "probation_agent".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isSeckill() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "seckill".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isSubHall() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "sub_hall".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isVip() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "vip".equals(this.activity.getActivityType());
        }
        return false;
    }

    public boolean isWelfare() {
        if (this.activity != null && !TextUtils.isEmpty(this.activity.getActivityType())) {
            return "welfare".equals(this.activity.getActivityType());
        }
        return false;
    }

    /**
     * 活动商品id（包括满促）
     *
     * @return 普通商品返回0
     */
    public long getActivityId3() {
        // Starts at 0, so a good without an activity, or an exception such as a full-cut good with
        // an empty promotion list, returns 0.
        long activityId = 0;
        try {
            if (isFullCut()) {
                List<GoodsDetailBean.PromotionsBean> activityInfo = goodsDetail.getPromotions();
                // A failing get(0) throws past this return into the catch, so the 0 above is
                // returned.
                return activityInfo.get(0).getPromotionsId();
            } else {
                if (goodsDetail.getActivity() != null) {
                    activityId = goodsDetail.getActivity().getActivityId();
                }
            }
        } catch (Exception e) {
        }
        return activityId;
    }
}
