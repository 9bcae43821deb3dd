/*
 * Stores a customer detail activity and its edit-name dialog fragment as an EditNameListener. It
 * adds no methods, so it compiles only because that interface leaves no abstract method for it to
 * implement.
 */
package e.m.a.q.c0.e.b.detailui;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.EditCustomerNameDialogFragment;

public class EditNameDialogBinder implements EditCustomerNameDialogFragment.EditNameListener {

    public final CustomerDetailActivity activity;
    public final EditCustomerNameDialogFragment fragment;

    public EditNameDialogBinder(CustomerDetailActivity activity, EditCustomerNameDialogFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }


}
