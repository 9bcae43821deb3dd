/*
 * Row click handler for the detector selection dialog. It reads the adapter's item-click listener
 * and casts it to SelectDetectorDialogRef to recover the dialog. It then forwards the clicked
 * position to the dialog's selection listener, cast to SelectDetectorListener. A null listener at
 * either step ends the click quietly, and a listener of another type fails the cast.
 */
package hpv.ui;

import android.view.View;

import com.telrozo.hanwei.business.elneRia.ui.SelectDetectorDialogFragment;

public class SelectDetectorItemClickListener implements View.OnClickListener {

    public final SelectDetectorDialogFragment.DetectorAdapter holder;
    public final int position;

    public SelectDetectorItemClickListener(SelectDetectorDialogFragment.DetectorAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SelectDetectorDialogFragment.DetectorAdapter.OnItemClickListener listener = holder.itemClickListener;
        if (listener != null) {
            int clickedPosition = position;
            SelectDetectorDialogFragment dialog = ((SelectDetectorDialogRef) listener).fragment;
            SelectDetectorDialogFragment.OnDetectorSelectListener selectListener = dialog.listener;
            if (selectListener != null) {
                ((SelectDetectorListener) selectListener).onDetectorSelect(dialog, clickedPosition);
            }
        }
    }
}
