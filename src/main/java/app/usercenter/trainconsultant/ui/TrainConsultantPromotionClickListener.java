/*
 * Recolors the promotion icon on click, then stores the fragment's tipsShown flag under a fixed
 * key through SpHelper; the flag is always false after the click.
 */
package app.usercenter.trainconsultant.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.userinfo.ui.TrainConsultantDialogFragment;

import app.common.util.SpHelper;

public class TrainConsultantPromotionClickListener implements View.OnClickListener {

    public final TrainConsultantDialogFragment fragment;

    public final IconFontTextView promotionIcon;

    public TrainConsultantPromotionClickListener(TrainConsultantDialogFragment fragment, IconFontTextView promotionIcon) {
        this.fragment = fragment;
        this.promotionIcon = promotionIcon;
    }

    @Override
    public void onClick(View view) {
        // The color follows the flag as it was before the click: true gives promotion_icon_off and
        // false gives text_red, so a first click with true shows the off color and every later
        // click shows red.
        if (fragment.tipsShown) {
            promotionIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.promotion_icon_off));
        } else {
            promotionIcon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.text_red));
        }
        fragment.tipsShown = false;
        SpHelper.getInstance(fragment.getActivity()).putBoolean("key_user_info_train_promotion_code_dialog_show", fragment.tipsShown);
    }
}
