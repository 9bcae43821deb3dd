/*
 * TextWatcher that hides the dialog's nameCountView once the typed name has content; only
 * afterTextChanged does any work.
 */
package e.m.a.q.c0.e.b.detailui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.EditCustomerNameDialogFragment;

/**
 * Hides the "enter a nickname" prompt of the dialog as soon as a name is typed.
 */
public class NameTextWatcher implements TextWatcher {
    public final EditCustomerNameDialogFragment fragment;

    public NameTextWatcher(EditCustomerNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blanks alone do not count, since the text is trimmed first; nothing here shows the view
        // again when the name is cleared.
        if (s.toString().trim().length() > 0) {
            fragment.nameCountView.setVisibility(View.GONE);
        }
    }
}
