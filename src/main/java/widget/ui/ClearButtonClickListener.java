/*
 * Click handler for an IconEditText icon that empties the inner text field, but only in DELETE
 * mode; in other modes the click is ignored.
 */
package widget.ui;

import android.view.View;

import com.aldetec.hanwei.common.widgets.IconEditText;

public class ClearButtonClickListener implements View.OnClickListener {

    public final IconEditText editText;

    public ClearButtonClickListener(IconEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (editText.mode == IconEditText.Mode.DELETE) {
            editText.editText.setText("");
        }
    }
}
