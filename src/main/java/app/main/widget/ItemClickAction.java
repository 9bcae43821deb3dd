/*
 * One click listener per row, remembering its position and passing taps to the adapter's listener.
 */
package app.main.widget;

import android.view.View;

import com.telrozo.hanwei.widget.CommonListDialogFragment;

/**
 * A tap on row position of the list dialog.
 */
public class ItemClickAction implements View.OnClickListener {

    public final CommonListDialogFragment.ItemAdapter adapter;
    public final int position;

    public ItemClickAction(CommonListDialogFragment.ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is read at click time, so one set after the row was bound still
        // gets the tap.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
