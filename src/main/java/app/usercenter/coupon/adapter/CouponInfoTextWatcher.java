/*
 * Keeps the hint under the member ID field in step with the text, and any non-empty text hides the
 * hint.
 */
package app.usercenter.coupon.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import common.util.CountdownHelper;

import com.telrozo.hanwei.business.usercenter.coupon.ui.CouponInformationDialog;

public class CouponInfoTextWatcher implements TextWatcher {
    public final AppCompatTextView hintView;

    public CouponInfoTextWatcher(CouponInformationDialog dialog, AppCompatTextView hintView) {
        this.hintView = hintView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // On empty text a visible hint stays visible, and one that is invisible or gone becomes
        // GONE. Clearing the field therefore never reveals a hint by itself; only a failed submit
        // does.
        if (CountdownHelper.isEmpty(s.toString())) {
            if (hintView.getVisibility() != View.VISIBLE) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        } else {
            hintView.setVisibility(View.GONE);
        }
    }
}
