/*
 * Row click handler for the progress list dialog. It takes the adapter's item-click listener and
 * casts it to ViewProgressListListener to recover the dialog fragment. It then forwards the dialog
 * and the clicked position to the fragment's own item-click listener. A null listener at either
 * step ends the click, and the position is fixed when the handler is built.
 */
package hpv.ui;

import android.view.View;

import com.telrozo.hanwei.business.elneRia.ui.ViewProgressListDialogFragment;

// View Progress List
public class ViewProgressListItemClickListener implements View.OnClickListener {

    public final ViewProgressListDialogFragment.ProgressListAdapter holder;
    public final int position;

    public ViewProgressListItemClickListener(ViewProgressListDialogFragment.ProgressListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ViewProgressListDialogFragment.ProgressListAdapter.ItemClickListener listener = holder.itemClickListener;
        if (listener != null) {
            int clickedPosition = position;
            ViewProgressListDialogFragment dialog = ((ViewProgressListListener) listener).fragment;
            ViewProgressListDialogFragment.OnItemClickListener selectListener = dialog.itemClickListener;
            if (selectListener != null) {
                selectListener.onItemClick(dialog, clickedPosition);
            }
        }
    }
}
