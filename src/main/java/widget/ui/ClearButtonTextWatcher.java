/*
 * Text watcher on an IconEditText's inner field. It forwards every callback to the widget's
 * optional textWatcher and, in DELETE mode, shows the icon only while there is text.
 */
package widget.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.aldetec.hanwei.common.widgets.IconEditText;

public class ClearButtonTextWatcher implements TextWatcher {

    public final IconEditText editText;

    public ClearButtonTextWatcher(IconEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The delegate is read on each callback, so one set or cleared later takes effect from the
        // next change.
        if (editText.textWatcher != null) {
            editText.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.textWatcher != null) {
            editText.textWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility is updated before the delegate's afterTextChanged runs. In other modes the
        // icon is left as it is.
        if (editText.mode == IconEditText.Mode.DELETE) {
            if (TextUtils.isEmpty(s.toString())) {
                editText.iconView.setVisibility(View.GONE);
            } else {
                editText.iconView.setVisibility(View.VISIBLE);
            }
        }

        if (editText.textWatcher != null) {
            editText.textWatcher.afterTextChanged(s);
        }
    }
}
