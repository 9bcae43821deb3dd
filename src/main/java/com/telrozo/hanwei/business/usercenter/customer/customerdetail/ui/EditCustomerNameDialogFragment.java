/*
 * Dialog for editing a customer's nickname. onCreateView styles the dialog window, inflates the
 * layout and gets a CustomerDetailViewModel scoped to this fragment. It then observes the view
 * model's edit-name result and hands this fragment to the close, text-change, focus and submit
 * listeners. On a successful result it shows a message. If a listener was set, it also dismisses
 * through that listener, writes the trimmed input into the activity's nickname view and posts on
 * the "key_success" event key. The user id comes from the "user_id" argument.
 */
package com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import e.m.a.q.c0.e.b.detailui.EditNameDialogBinder;
import e.m.a.q.c0.e.b.detailui.EditNameDismissListener;
import e.m.a.q.c0.e.b.detailui.EditNameFocusListener;
import e.m.a.q.c0.e.b.detailui.EditNameSubmitListener;
import e.m.a.q.c0.e.b.detailui.NameTextWatcher;
import e.m.a.q.c0.e.b.detailviewmodel.CustomerDetailViewModel;

public class EditCustomerNameDialogFragment extends DialogFragment {

    /**
     * The success handler casts this to EditNameDialogBinder, so whatever is passed to setListener
     * has to be that type.
     */
    public EditNameListener listener;
    public CustomerDetailViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the background made transparent so only the inflated layout
        // is visible. Touches outside the dialog do not cancel it, so closing goes through the
        // close icon.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.up_layout_edit_name, container);
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the hosting
        // activity.
        viewModel = ViewModelProviders.of(this).get(CustomerDetailViewModel.class);
        viewModel.editNameLiveData.observe(this, editCustomerNameBean -> {
            // A false result does nothing, leaving the dialog open with its input intact.
            if (editCustomerNameBean.isResult()) {
                ((BaseActivity) getActivity()).showMessage("昵称修改成功！");
                if (listener != null) {
                    // The name is read from the field when the result arrives, not when submit was
                    // pressed, and is trimmed of surrounding spaces.
                    String newName = nameInput.getText().toString().trim();
                    EditNameDialogBinder binder = (EditNameDialogBinder) listener;
                    binder.fragment.dismiss();
                    binder.activity.tvNickname.setText(newName);
                    // An empty payload is posted; observers of "key_success" get only the signal
                    // that the edit succeeded.
                    LiveEventBus.get().with("key_success").post("");
                }
            }
        });
        ((ImageView)view.findViewById(R.id.iv_edit_customer_name_dialog_fragment_close)).setOnClickListener(new EditNameDismissListener(this));


        // These fields are assigned after the observer is registered. The observer only reads
        // nameInput later, when a result is delivered.
        nameInput = view.findViewById(R.id.et_edit_customer_name);
        nameCountView = view.findViewById(R.id.tv_edit_customer_name_count);
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        nameInput.setOnFocusChangeListener(new EditNameFocusListener(this));
        // Without arguments userId stays null.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
        }
        ((TextView) view.findViewById(R.id.tv_edit_customer_name_ok)).setOnClickListener(new EditNameSubmitListener(this));
        return view;
    }

    public EditText nameInput;
    public TextView nameCountView;
    public String userId;

    /**
     * Must be set before a successful result arrives, or the dialog neither dismisses nor updates
     * the nickname view.
     */
    public void setListener(EditNameListener listener) {
        this.listener = listener;
    }


    /**
     * Declares no methods; it only types the listener field.
     */
    public interface EditNameListener {
    }

}
