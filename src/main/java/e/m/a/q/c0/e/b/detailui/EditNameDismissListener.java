/*
 * Click listener that dismisses the edit-name dialog fragment it was built with, whichever view it
 * is attached to.
 */
package e.m.a.q.c0.e.b.detailui;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.EditCustomerNameDialogFragment;

public class EditNameDismissListener implements View.OnClickListener {

    public final EditCustomerNameDialogFragment fragment;

    public EditNameDismissListener(EditCustomerNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
