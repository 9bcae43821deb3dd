/*
 * Builds one promotion row for the goods list, showing a name and a description, with a detail
 * area that opens a dialog for the promotion. The host passed in supplies the activity and the
 * promotion for that dialog. bindActivityInfo and bindPromotion fill the same text views the same
 * way. detachView frees the row so it can be added to another parent.
 */
package app.goods.list.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.ActivityInfoBean;
import com.telrozo.hanwei.business.goods.goodslist.privilege.ui.PromotionDetailDialog;

public class PromotionViewHolder {
    public ViewGroup rootView;
    public TextView titleText;
    public TextView descriptionText;
    /**
     * An empty marker type; the click handler casts it to PromotionClickListener, so any other
     * implementation throws ClassCastException when the detail area is tapped.
     */
    public interface PromotionDetailHost {

    }

    public PromotionViewHolder(Context context, PromotionDetailHost host) {
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.goods_list_promotion_item, null);
        this.titleText = rootView.findViewById(R.id.txt_promotion_title);
        this.descriptionText = rootView.findViewById(R.id.txt_promotion_description);
        View promotionDetailLayout = rootView.findViewById(R.id.ll_detail);
        // The host is checked at click time; with a null host a tap does nothing.
        promotionDetailLayout.setOnClickListener(v -> {
            if (host != null) {
                PromotionClickListener host1 = (PromotionClickListener) host;
                PromotionDetailDialog dialog = new PromotionDetailDialog();
                dialog.setPromotion(host1.promotion);
                dialog.show(host1.activity.getSupportFragmentManager(), "promotionDetailDialog");
            }
        });
    }

    public void bindActivityInfo(ActivityInfoBean activityInfo) {
        // A null or empty name hides the row instead of showing blank text.
        if (!TextUtils.isEmpty(activityInfo.getName())) {
            titleText.setText(activityInfo.getName());
            descriptionText.setText(activityInfo.getDescription());
        } else {
            this.rootView.setVisibility(View.GONE);
        }
    }

    /**
     * 脱离父布局
     */
    public View detachView(){
        if(this.rootView.getParent() != null){
            // As in CouponViewHolder, the parent must be a LinearLayout or this cast throws.
            LinearLayout parent = (LinearLayout) this.rootView.getParent();
            if(parent != null){
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    public void bindPromotion(ActivityInfoBean promotion) {
        // Same rule as bindActivityInfo: a null or empty name hides the row.
        if (!TextUtils.isEmpty(promotion.getName())) {
            titleText.setText(promotion.getName());
            descriptionText.setText(promotion.getDescription());
        } else {
            this.rootView.setVisibility(View.GONE);
        }
    }
}
