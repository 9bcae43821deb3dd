/*
 * A confirm dialog that shows a title, a body text and up to two buttons. It is filled from the
 * Bundle that ConfirmDialogFragment.Builder builds for type 1. onCreateView reads the keys,
 * applies the texts, visibility and outside-tap setting, and wires the buttons to the carried
 * ConfirmDialogListener.
 */
package com.aldetec.hanwei.common.widgets.confirmdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.R;

import app.util.ServiceFactory;

public class TitleConfirmDialogFragment extends DialogFragment {
    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment. All
     * options come through arguments.
     */
    public TitleConfirmDialogFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.common_confirm_dialog_title_fragment_content, container);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        TextView content = view.findViewById(R.id.tv_dialog_content);
        TextView cancelText = view.findViewById(R.id.tv_dialog_cancel);
        TextView confirmText = view.findViewById(R.id.tv_dialog_confirm);
        View view1 = view.findViewById(R.id.view_dialog_divider);
        // Without arguments, the layout's default texts show and outside taps follow the dialog's
        // default behaviour.
        if(this.getArguments()!=null){
            String title = this.getArguments().getString("key_title");
            String confirmMsg = this.getArguments().getString("key_confirm_msg");
            String cancelMsg = this.getArguments().getString("key_cancel_msg");
            String contentTxt = this.getArguments().getString("key_content");
            ConfirmDialogListener listener = (ConfirmDialogListener) this.getArguments().getSerializable("key_confirm_listener");
            boolean singleButton = this.getArguments().getBoolean("key_single_button",false);
            // Defaults to true when the key is absent, so an outside tap closes the dialog unless
            // the Builder set canceledOutside to false.
            boolean canceledOutside = this.getArguments().getBoolean("key_canceled_outside", true);
            this.getDialog().setCanceledOnTouchOutside(canceledOutside);

            ServiceFactory.setText(titleText,title);
            ServiceFactory.setText(content,contentTxt);
            // A null or empty label leaves the layout's default button text.
            if(!TextUtils.isEmpty(cancelMsg)){
                cancelText.setText(cancelMsg);
            }
            if(!TextUtils.isEmpty(confirmMsg)){
                confirmText.setText(confirmMsg);
            }
            // Hides the cancel text and the divider, so only the confirm button remains.
            if(singleButton){
                cancelText.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            // Dismisses before each callback. With no listener, the buttons have no click handler.
            if(listener!=null){
                cancelText.setOnClickListener(v -> {
                    dismiss();
                    listener.onCancel();
                });
                confirmText.setOnClickListener(v -> {
                    dismiss();
                    listener.onConfirm();
                });
            }
        }
        return view;
    }
}
