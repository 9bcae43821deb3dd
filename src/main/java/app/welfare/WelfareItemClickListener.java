/*
 * Click handler bound to one item of a welfare dialog; it holds the dialog fragment and the item
 * position fixed at construction.
 */
package app.welfare;

import android.view.View;

import com.telrozo.hanwei.widget.newwelfaredialog.NewWelfareDialogFragment;

public class WelfareItemClickListener implements View.OnClickListener {

    public final NewWelfareDialogFragment fragment;

    /**
     * Fixed when the listener is built, so it must be recreated if items change order.
     */
    public final int position;

    public WelfareItemClickListener(NewWelfareDialogFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override public void onClick(View v) {
        NewWelfareDialogFragment.WelfareCallback welfareCallback = fragment.callback;
    }
}
