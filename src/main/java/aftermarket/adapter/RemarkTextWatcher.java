/*
 * Watches the remark field of the after-sale application screen. On each change it shows the
 * current text length in the activity's label. After each edit it sets the activity's goodsIndex
 * to -1 when the text is empty, or to 0 otherwise, and then asks the activity to refresh its
 * submit button.
 */
package aftermarket.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.ui.ApplyAfterMarketActivity;

/**
 * 类名: RemarkTextWatcher</br>
 * 描述: 输入内容监听</br>
 */

public class RemarkTextWatcher implements TextWatcher {

    public final ApplyAfterMarketActivity activity;

    public RemarkTextWatcher(ApplyAfterMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = s.length();
        activity.labelView.setText(activity.getString(R.string.comment_input_detail_length, length));
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            activity.goodsIndex = -1;
        } else {
            activity.goodsIndex = 0;
        }
        activity.updateSubmitButton();
    }
}
