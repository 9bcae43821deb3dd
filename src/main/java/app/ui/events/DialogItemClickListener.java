/*
 * Handles a row tap in the list built by ShowDialogClickListener: passes the position to the
 * static p.a, then dismisses owner.u, the AlertDialog that listener created, so u is set whenever
 * this runs from that list.
 */
package app.ui.events;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.widgets.p;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final p owner;

    public DialogItemClickListener(p owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        p.a(owner, position);
        owner.u.dismiss();
    }
}
