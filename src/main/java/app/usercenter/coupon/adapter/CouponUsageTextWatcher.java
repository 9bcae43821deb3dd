/*
 * Recolors the dialog's remark label as the remark text changes. Any text present gives the normal
 * text color, and an empty field gives the detail text color. Only afterTextChanged does work; the
 * other two callbacks are empty.
 */
package app.usercenter.coupon.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import common.util.CountdownHelper;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponViewUsageDialog;

public class CouponUsageTextWatcher implements TextWatcher {
    public final CouponViewUsageDialog dialog;

    public CouponUsageTextWatcher(CouponViewUsageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!CountdownHelper.isEmpty(s.toString())) {
            //如果备注不为空
            dialog.remarkText.setTextColor(dialog.getActivity().getResources().getColor(R.color.text_color));
        } else {
            //如果备注为空
            dialog.remarkText.setTextColor(dialog.getActivity().getResources().getColor(R.color.detail_text_color));
        }
    }
}
