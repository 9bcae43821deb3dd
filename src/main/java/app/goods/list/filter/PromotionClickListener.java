/*
 * Carries the screen and the promotion that PromotionViewHolder reads directly to open the
 * promotion detail dialog; it adds no behaviour of its own.
 */
package app.goods.list.filter;

import com.telrozo.hanwei.business.goods.goodslist.model.ActivityInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.ui.GoodsListActivity;

public class PromotionClickListener implements PromotionViewHolder.PromotionDetailHost {

    public final GoodsListActivity activity;
    public final ActivityInfoBean promotion;

    public PromotionClickListener(GoodsListActivity activity, ActivityInfoBean promotion) {
        this.activity=activity;
        this.promotion=promotion;
    }

}
