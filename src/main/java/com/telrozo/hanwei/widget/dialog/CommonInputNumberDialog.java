/*
 * Asks the user for a number in a dialog with cancel and confirm buttons, its width taken from
 * ServiceFactory.dp2px for 270. An optional starting value is read from the argument key
 * current_number_key. Confirm trims the text and does nothing when it is empty; otherwise it
 * dismisses and then hands the string to the listener, which may be null. No input filter is set
 * in this code, so it applies no rule on digits or decimals.
 */
package com.telrozo.hanwei.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.FragmentTransaction;

import app.util.ServiceFactory;

import com.telrozo.hanwei.R;

public class CommonInputNumberDialog extends DialogFragment {
    public AppCompatEditText input;
    public OnNumberConfirmListener listener;
    public String currentNumber;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog gets its content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(ServiceFactory.dp2px(getActivity(), 270.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_input_number,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        input=view.findViewById(R.id.input);
        TextView cancel=view.findViewById(R.id.cancel);
        TextView confirm=view.findViewById(R.id.confirm);
        if (getArguments() != null) {
            currentNumber = getArguments().getString("current_number_key");
        }

        //方法：定位到输入框至文本结尾
        if (!TextUtils.isEmpty(currentNumber)) {
            input.setText(currentNumber);
            input.setSelection(currentNumber.length());
        }
        cancel.setOnClickListener(v->{
            dismiss();
        });
        confirm.setOnClickListener(v->{
            String text= input.getText().toString().trim();
            // Blank input leaves the dialog open and does not call the listener.
            if (TextUtils.isEmpty(text))return;
            dismiss();
            if (listener!=null){
                listener.onConfirm(text);
            }
        });
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // Same guard as the decimal dialog: the fragment is removed before being added, and 0
            // is returned instead of throwing when the commit hits IllegalStateException.
            transaction.remove(this);
            return super.show(transaction, tag);
        }catch (IllegalStateException e){
            return 0;
        }
    }



    /**
     * Returns this so a caller can chain the call after construction and before show.
     */
    public CommonInputNumberDialog setListener(OnNumberConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnNumberConfirmListener{
        void onConfirm(String number);
    }

}
