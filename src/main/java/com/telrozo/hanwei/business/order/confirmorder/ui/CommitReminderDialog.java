/*
 * Shows a bottom-sheet dialog whose body is HTML loaded into a WebView, with close, modify-cart
 * and commit buttons. The caller sets the HTML and a result listener before the dialog is shown.
 * The modify-cart button changes the status text, and the commit button reads that text back to
 * choose the result code. So the displayed text is the only state linking the two buttons.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.aldetec.hanwei.common.widgets.superbutton.SuperButton;
import com.telrozo.hanwei.R;

/**
 * 确认订单提交底部弹窗
 */
public class CommitReminderDialog extends DialogFragment {

    /**
     * Its displayed text records whether modify-cart was pressed; the commit handler compares it
     * with text_no_hand_confirm.
     */
    public AppCompatTextView tvStatus;

    /**
     * May stay null; both commit branches check it, so commit then does nothing.
     */
    public CommitResultListener mListener;

    /**
     * Read once in onViewCreated, so setHtmlContent must be called before the view is made; later
     * changes never reach the WebView.
     */
    public String htmlContent;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT width and WRAP_CONTENT height, together with BOTTOM gravity, make the dialog
        // a full-width sheet at the bottom.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Window attributes are set after the window is attached, in onActivityCreated, so they
        // override the dialog's defaults.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog takes this view as its content once it is made, so the feature is asked first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_fragment_commit_reminder,container);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        IconFontTextView tvClose = view.findViewById(R.id.icon_btn_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SuperButton btnModifyCart = view.findViewById(R.id.btn_modify_cart);
        btnModifyCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler only runs on a click, after onViewCreated has assigned tvStatus
                // below, so the later lookup is fine.
                tvStatus.setText(getString(R.string.text_no_hand_confirm));
                tvStatus.setTextColor(Color.parseColor("#333333"));
            }
        });

        tvStatus = view.findViewById(R.id.tv_status);
        SuperButton btnCommit = view.findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 1 means the status was switched by modify-cart; any other text, including
                // the layout's initial text, gives 0. The dialog stays open either way.
                if (getString(R.string.text_no_hand_confirm).equals(tvStatus.getText().toString())) {
                    if (mListener != null) {
                        mListener.onResult(1);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onResult(0);
                    }
                }
            }
        });

        WebView webView = view.findViewById(R.id.webview);
        // A null base URL and null history URL load the string directly; relative links in the
        // HTML have no base to resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
    }

    public void setListener(CommitResultListener listener) {
        mListener = listener;
    }

    public interface CommitResultListener {
        void onResult(int type);
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }
}
