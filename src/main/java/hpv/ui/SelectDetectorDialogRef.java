/*
 * Adapter item-click listener that only carries its dialog fragment, so row click handlers can
 * cast the listener back and reach that fragment.
 */
package hpv.ui;

import com.telrozo.hanwei.business.elneRia.ui.SelectDetectorDialogFragment;

public class SelectDetectorDialogRef implements SelectDetectorDialogFragment.DetectorAdapter.OnItemClickListener {

    public final SelectDetectorDialogFragment fragment;

    public SelectDetectorDialogRef(SelectDetectorDialogFragment fragment) {
        this.fragment = fragment;
    }
}
