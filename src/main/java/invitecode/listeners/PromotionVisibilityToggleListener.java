/*
 * Flips the dialog's isDismissOnConfirm flag and recolours the toggle icon. It also saves a "show
 * dialog" preference that is always the opposite of the new flag value.
 */
package invitecode.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.invitecode.ui.InviteCodeDialogFragment;

import app.common.util.SpHelper;

public class PromotionVisibilityToggleListener implements View.OnClickListener {
    public final InviteCodeDialogFragment fragment;

    public final IconFontTextView icon;

    public PromotionVisibilityToggleListener(InviteCodeDialogFragment fragment, IconFontTextView icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // The colour follows the flag's new value. A flag that is true now becomes false and gets
        // the off colour; a flag that is false becomes true and gets red.
        if (fragment.isDismissOnConfirm) {
            icon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.promotion_icon_off));
        } else {
            icon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.text_red));
        }
        fragment.isDismissOnConfirm = !fragment.isDismissOnConfirm;
        // Stores the negation of the updated flag. For example, true becomes false after the
        // toggle, and true is then saved under the key.
        SpHelper.getInstance(fragment.getActivity()).putBoolean("key_user_info_promotion_code_dialog_show", !fragment.isDismissOnConfirm);
    }
}
