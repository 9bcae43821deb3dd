/*
 * Asks the user for a decimal number in a dialog with cancel and confirm buttons, its width taken
 * from ServiceFactory.dp2px for 270. A starting value can come from the argument key
 * current_number_key. DecimalDigitsFilter then limits typing to digits and one point, with at most
 * two decimals. Confirm trims the text, ignores it when empty, drops a trailing point, dismisses
 * and hands the string to the listener.
 */
package com.telrozo.hanwei.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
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

public class CommonInputFloatDialog extends DialogFragment {
    public AppCompatEditText input;
    public OnTextConfirmListener listener;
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
        return inflater.inflate(R.layout.dialog_input_float,container);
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
        if (!TextUtils.isEmpty(currentNumber)) {
            // The starting text is set before the filter is attached, so it is not checked against
            // the two-decimal rule.
            input.setText(currentNumber);
        }
        InputFilter[] filters = { new DecimalDigitsFilter() };
        input.setFilters(filters);

        cancel.setOnClickListener(v->{
            dismiss();
        });
        confirm.setOnClickListener(v->{
            String text= input.getText().toString().trim();
            if (TextUtils.isEmpty(text))return;
            // 末尾为小数点时去掉小数点
            if (text.contains(".") && text.indexOf(".") == text.length()-1) {
                text = text.replace(".", "");
            }
            dismiss();
            if (listener!=null){
                listener.onConfirm(text);
            }
        });
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            // Removing this fragment in the same transaction, before super.show adds it, takes out
            // an instance that was already added. If the commit throws IllegalStateException, as a
            // commit after the host state is saved does, the dialog is not shown and 0 is
            // returned.
            transaction.remove(this);
            return super.show(transaction, tag);
        }catch (IllegalStateException e){
            return 0;
        }
    }



    public CommonInputFloatDialog setListener(OnTextConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnTextConfirmListener{
        void onConfirm(String number);
    }


    /**
     * Installed as the field's only InputFilter. The parent DigitsKeyListener, built with signs
     * off and decimals on, first strips everything but digits and a single point.
     */
    public class DecimalDigitsFilter extends DigitsKeyListener {
        public int decimalPlaces = 2;

        public DecimalDigitsFilter() {
            super(false, true);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence result = super.filter(source, start, end, dest, dstart, dend);
            // A non-null result means the parent changed the input, so the checks below work on
            // that result over its full length.
            if (result != null) {
                source = result;
                start = 0;
                end = result.length();
            }
            int len = end - start;
            // Deletions arrive with an empty source and pass through unchanged.
            if (len == 0) {
                return source;
            }
            // Typing a point at the front, for example into an empty field, yields 0. instead.
            if (source.toString().equals(".") && dstart == 0) {
                return "0.";
            }
            // When the field holds just 0, any insert other than a point is dropped, so 05 cannot
            // be typed.
            if (!source.toString().equals(".") && dest.toString().equals("0")) {
                return "";
            }
            int dlen = dest.length();
            // If a point sits before the cursor, the new text lands among the decimals. With 3.14,
            // adding 5 at the end gives 4 - 2 + 1 = 3 places, which is above decimalPlaces, so the
            // insert is rejected.
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
                    return (dlen - (i + 1) + len > decimalPlaces) ?
                            "" :
                            new SpannableStringBuilder(source, start, end);
                }
            }
            // If the new text brings a point, the decimals become the characters after dend plus
            // the source after the point. In 1234, a point inserted after the 1 leaves 3 decimals
            // and is rejected; inserted after 12 it leaves 2 and is kept.
            for (int i = start; i < end; i++) {
                if (source.charAt(i) == '.') {
                    if ((dlen - dend) + (end - (i + 1)) > decimalPlaces) {
                        return "";
                    }
                    break;
                }
            }
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
