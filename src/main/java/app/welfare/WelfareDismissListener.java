/*
 * Click handler that only dismisses the given welfare dialog fragment, with no callback, which
 * suits a close button.
 */
package app.welfare;

import android.view.View;

import com.telrozo.hanwei.widget.newwelfaredialog.NewWelfareDialogFragment;

public class WelfareDismissListener implements View.OnClickListener {
    public final NewWelfareDialogFragment fragment;

    public WelfareDismissListener(NewWelfareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        fragment.dismiss();
    }
}
