/*
 * Shows one promotion's name and description in a centred dialog with a close button. setPromotion
 * has to be called before the view is built, because exInitFragmentDialog reads the field only
 * once. A null promotion leaves both texts as the layout has them.
 */
package com.telrozo.hanwei.business.goods.goodslist.privilege.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.ActivityInfoBean;

import app.util.ServiceFactory;

/**
 * The full text of a promotion, opened from the promotion header of the goods list.
 */
public class PromotionDetailDialog extends BaseDialogFragment {

    public ActivityInfoBean promotion;

    public void setPromotion(ActivityInfoBean promotion) {
        this.promotion = promotion;
    }

    @Override
    public int dialogFragmentWidth() {
        // 310 dp converted to pixels for the current screen density, e.g. 930 px at density 3.
        return ServiceFactory.dp2px(getActivity(), 310f);
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_promotion_detail;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        TextView title = view.findViewById(R.id.tv_title);
        TextView description = view.findViewById(R.id.tv_desc);
        if (promotion != null) {
            title.setText(promotion.getName());
            description.setText(promotion.getDescription());
        }
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
