/*
 * TextWatcher that reports to EditGarveVikInfoActivity whether the name field holds text.
 */
package garvevik.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.EditGarveVikInfoActivity;

/**
 * Watches the shop name: flag 1 of the save check is set while the name is non-empty.
 */
public class NameTextWatcher implements TextWatcher {
    public final EditGarveVikInfoActivity activity;

    public NameTextWatcher(EditGarveVikInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so clearing the field resets flag 1 to false; blanks alone
        // count as text, as TextUtils.isEmpty checks only length.
        EditGarveVikInfoActivity.setCheckFlag(activity, 1, !TextUtils.isEmpty(s.toString()));
    }
}
