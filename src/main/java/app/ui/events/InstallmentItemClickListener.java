/*
 * On a row tap, passes the key o() plus "_select_installment" with the installment keys and the
 * position as the only value. It then applies the choice through p.a(owner, position) and
 * dismisses owner.v if set; this is not the dialog u used by DialogItemClickListener.
 */
package app.ui.events;

import android.view.View;
import android.widget.AdapterView;

import com.unionpay.mobile.android.widgets.p;

import app.sdk.pay.support.stats.EventConstants;

public final class InstallmentItemClickListener implements AdapterView.OnItemClickListener {

    public final p owner;

    public InstallmentItemClickListener(p owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.a(owner.a, owner.o() + "_select_installment", EventConstants.installmentKeys, new Object[]{position});
        p.a(owner, position);
        if (owner.v != null) {
            owner.v.dismiss();
        }
    }
}
