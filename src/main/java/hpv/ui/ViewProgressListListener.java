/*
 * Progress-list item-click listener that only holds its dialog fragment, so the row click handler
 * can cast back to it and reach that fragment.
 */
package hpv.ui;

import com.telrozo.hanwei.business.elneRia.ui.ViewProgressListDialogFragment;

public class ViewProgressListListener implements ViewProgressListDialogFragment.ProgressListAdapter.ItemClickListener {

    public final ViewProgressListDialogFragment fragment;

    public ViewProgressListListener(ViewProgressListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
