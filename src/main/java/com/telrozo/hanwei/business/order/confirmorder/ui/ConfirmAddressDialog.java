/*
 * Shows a centered confirmation dialog with the recipient's name, phone and address, with cancel
 * and confirm actions. Setters store the values, and onCreateView copies them into the views once,
 * so everything must be set before the dialog is shown. Cancel dismisses first and then notifies
 * its listener. Confirm notifies first and then dismisses.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.R;

public class ConfirmAddressDialog extends DialogFragment {

    public AddressCancelListener cancelListener;
    public AddressConfirmListener confirmListener;

    /**
     * Read only in onCreateView; setting these after the view exists has no visible effect.
     */
    public String name;
    public String phone;
    public String address;

    public ConfirmAddressDialog() {

    }


    /**
     * Stores the address with a label prefix so that onCreateView can bold the label; a null
     * argument becomes the text "null" through StringBuffer.append.
     */
    public void setAddress(String address) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("收货地址：");
        stringBuffer.append(address);
        this.address = stringBuffer.toString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_confirm_address, container);

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvName.setText(name);
        tvPhone.setText(phone);

        SpannableStringBuilder style = new SpannableStringBuilder(address);
        // Bolds characters 0 to 3, the four label characters that setAddress prepends; for
        // "收货地址：上海" the label is bold while the colon and the address stay normal. Without that
        // prefix, the span would bold the first four characters of the address itself.
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvAddress.setText(style);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing.
                ConfirmAddressDialog.this.dismiss();
                if (cancelListener != null)
                    cancelListener.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the callback comes before dismiss, the reverse of cancel.
                if (confirmListener != null)
                    confirmListener.onConfirm();
                ConfirmAddressDialog.this.dismiss();
            }
        });
        return view;
    }

    public void setConfirmListener(AddressConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(AddressCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface AddressCancelListener {
        void cancel();
    }

    public interface AddressConfirmListener {
        void onConfirm();
    }
}
