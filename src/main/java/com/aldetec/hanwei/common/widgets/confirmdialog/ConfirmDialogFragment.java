/*
 * Shows a confirm dialog built through the nested Builder. Builder.show puts its fields into a
 * Bundle under string keys and attaches the Bundle to a new fragment. onCreateView later reads the
 * same keys back to fill the views and wire the buttons. The type field picks the dialog: 0 shows
 * this fragment with an optional close icon, 1 shows TitleConfirmDialogFragment with body text,
 * and any other value shows nothing. Button clicks are reported through a ConfirmDialogListener
 * carried in the Bundle.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telrozo.hanwei.R;

import app.util.ServiceFactory;

public class ConfirmDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the window title and makes the window background transparent, so only the
        // inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.common_confirm_dialog_fragment_content, container);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        TextView cancelText = view.findViewById(R.id.tv_dialog_cancel);
        TextView confirmText = view.findViewById(R.id.tv_dialog_confirm);
        LinearLayout closeIcon = view.findViewById(R.id.ll_dialog_close);
        View view1 = view.findViewById(R.id.view_dialog_divider);
        // With no arguments, the layout keeps its default texts and no click handlers are set.
        if(getArguments() != null) {
            String title = getArguments().getString("key_title");
            String confirmMsg = getArguments().getString("key_confirm_msg");
            String cancelMsg = getArguments().getString("key_cancel_msg");
            // The close icon is only made visible and clickable when showClose was true. A missing
            // key reads as false.
            boolean showClose = getArguments().getBoolean("key_show_close");
            boolean singleButton = getArguments().getBoolean("key_single_button", false);
            ConfirmDialogListener listener = (ConfirmDialogListener) getArguments().getSerializable("key_confirm_listener");
            ServiceFactory.setText(titleText,title);
            if(showClose){
                closeIcon.setVisibility(View.VISIBLE);
                closeIcon.setOnClickListener(v -> dismiss());
            }
            // A null or empty message keeps the text the layout already gives the button.
            if(!TextUtils.isEmpty(cancelMsg)){
                cancelText.setText(cancelMsg);
            }
            if(!TextUtils.isEmpty(confirmMsg)){
                confirmText.setText(confirmMsg);
            }
            // Single-button mode hides both the cancel text and the divider view.
            if(singleButton){
                cancelText.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            // Each button dismisses the dialog before calling back, so the dialog is gone before
            // the listener runs. Without a listener, the buttons get no click handler and do not
            // close the dialog.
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

    /**
     * Collects options as public fields: set them directly, then call show. Only the options the
     * chosen type reads go into the Bundle: showClose for type 0, and content and canceledOutside
     * for type 1.
     */
    public static class Builder {
        public String title;
        public String cancelMsg;
        public String confirmMsg;
        public boolean showClose;
        public boolean singleButton;
        public ConfirmDialogListener listener;
        public String content;
        public boolean canceledOutside = true;

        /**
         * This type value selects this fragment. Because type starts at 0, an unset type uses it.
         */
        public static int defaultType = 0;
        public int type; //类型

        public Builder show(FragmentManager dialogManger){
            if(type ==defaultType){
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_title",title);
                bundle.putString("key_confirm_msg",confirmMsg);
                bundle.putBoolean("key_single_button",singleButton);
                bundle.putString("key_cancel_msg",cancelMsg);
                bundle.putBoolean("key_show_close",showClose);
                bundle.putSerializable("key_confirm_listener",listener);

                dialog.setArguments(bundle);
                dialog.show(dialogManger,"");
            }else if(type==1){
                TitleConfirmDialogFragment dialog = new TitleConfirmDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_title",title);
                bundle.putString("key_confirm_msg",confirmMsg);
                bundle.putString("key_cancel_msg",cancelMsg);
                bundle.putString("key_content", content);
                bundle.putBoolean("key_single_button",singleButton);
                bundle.putBoolean("key_canceled_outside", canceledOutside);
                bundle.putSerializable("key_confirm_listener",listener);

                dialog.setArguments(bundle);
                dialog.show(dialogManger,"");
            }
            return this;
        }

    }

}
