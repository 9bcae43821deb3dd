/*
 * When phoneView.u is set, passes phoneView.a and the key o() plus "_change_phoneNO" to
 * phoneView.a, then calls u.e with phoneView.w; with u null, a click does nothing.
 */
package app.ui.events;

import android.view.View;

import com.unionpay.mobile.android.widgets.ah;

public final class ChangePhoneClickListener implements View.OnClickListener {

    public final ah phoneView;

    public ChangePhoneClickListener(ah phoneView) {
        this.phoneView = phoneView;
    }

    @Override
    public final void onClick(View view) {
        if (phoneView.u != null) {
            phoneView.a(phoneView.a, phoneView.o() + "_change_phoneNO");
            phoneView.u.e(phoneView.w);
        }
    }
}
