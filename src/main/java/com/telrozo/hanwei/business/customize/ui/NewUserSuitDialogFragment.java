/*
 * A confirm/cancel dialog whose content text, button labels and close area come from arguments
 * built by newInstance. onCreateView removes the title and background from the dialog window. It
 * then puts each non-empty argument string over the layout's default text, and shows the close
 * area only when requested. Clicks on close, cancel and confirm go to listener objects that
 * receive this fragment. An ActionListener can be stored with setListener.
 */
package com.telrozo.hanwei.business.customize.ui;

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

import androidx.fragment.app.DialogFragment;

import app.customize.listener.NewUserSuitConfirmClickListener;
import app.customize.listener.NewUserSuitCloseClickListener;
import app.customize.listener.NewUserSuitDismissClickListener;
import com.telrozo.hanwei.R;

public class NewUserSuitDialogFragment extends DialogFragment {


    public ActionListener listener;

    /**
     * Puts the values in the arguments Bundle rather than in fields, so they are restored when the
     * system re-creates the fragment. The keys here must match the ones read in onCreateView.
     */
    public static NewUserSuitDialogFragment newInstance(String content, String confirmText, String cancelText, boolean showClose) {

        NewUserSuitDialogFragment fragment = new NewUserSuitDialogFragment();
        Bundle args = new Bundle();
        args.putString("new_content", content);
        args.putString("new_cancel_text", cancelText);
        args.putString("new_confirm_text", confirmText);
        args.putBoolean("new_show_close", showClose);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before the dialog receives the returned view as its content, which
        // requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_new_user_suit, container);
        LinearLayout mCloseLayout = view.findViewById(R.id.new_user_suit_m_close_layout);
        TextView mContentText = view.findViewById(R.id.new_user_suit_m_content_text);
        TextView mCancelText = view.findViewById(R.id.dialog_cancel_text);
        TextView mConfirmText = view.findViewById(R.id.dialog_confirm_text);
        // When there are no arguments, the layout's own texts and close-area visibility stay as
        // they are.
        if (getArguments() != null) {
            String content = getArguments().getString("new_content");
            String confirmText = getArguments().getString("new_confirm_text");
            String cancelText = getArguments().getString("new_cancel_text");
            boolean showClose = getArguments().getBoolean("new_show_close");
            // Visibility is only ever set to VISIBLE here. When showClose is false, the close area
            // keeps whatever the layout declares, and it gets no click listener.
            if (showClose) {
                mCloseLayout.setVisibility(View.VISIBLE);
                mCloseLayout.setOnClickListener(new NewUserSuitDismissClickListener(this));
            }
            // A null or empty string keeps the layout's default text instead of blanking the view.
            if (!TextUtils.isEmpty(content)) {
                mContentText.setText(content);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                mCancelText.setText(cancelText);
            }
            if (!TextUtils.isEmpty(confirmText)) {
                mConfirmText.setText(confirmText);
            }
        }
        // The cancel and confirm handlers are attached whether or not arguments were supplied.
        mCancelText.setOnClickListener(new NewUserSuitCloseClickListener(this));
        mConfirmText.setOnClickListener(new NewUserSuitConfirmClickListener(this));
        return view;
    }


    public interface ActionListener {
        void onAction();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

}
