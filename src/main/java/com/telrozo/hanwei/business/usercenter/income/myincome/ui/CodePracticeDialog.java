/*
 * Shows a centred, non-cancellable dialog whose WebView renders an HTML string given through
 * setHtml, and calls a CommitListener when the commit area is tapped. The caller must set both
 * html and the listener before showing the dialog: onViewCreated loads html once, and the click
 * handler calls the listener and then dismisses. onActivityCreated sizes and styles the window
 * once the dialog exists.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.R;

public class CodePracticeDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public String html;
    public CommitListener commitListener;

    public void setHtml(String html) {
        this.html = html;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the view is put into the dialog. Requesting a feature
        // after content is added throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Runs after onCreateDialog and onCreateView, so getDialog() returns the dialog and its window
     * can be configured here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With cancelable false, a back press or a touch outside does not dismiss the dialog; in
        // this class only the commit click calls dismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // For a display 2000 px high, the window height becomes 1600 px; the width stays
        // WRAP_CONTENT because only height and gravity are changed on windowParams.
        int nh = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Dialog takes 80% of the screen height
        windowParams.height = (int) (nh * 0.8);
        window.setAttributes(windowParams);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When container is non-null, this two-argument inflate attaches the view to it and
        // returns the container.
        return inflater.inflate(R.layout.fragment_code_practice, container);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Swallow the back key so the dialog can only be closed via commit
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout llCommit = view.findViewById(R.id.ll_commit);
        llCommit.setOnClickListener(v -> {
            // The listener runs before dismiss; if setCommitListener was never called, this click
            // throws a NullPointerException.
            commitListener.commit();
            dismiss();
        });
        WebView webView = view.findViewById(R.id.webView);

        // html is read only here, so a setHtml call after the view exists does not change the
        // page; with a null base URL, relative links in html have nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * Called on each tap of ll_commit, just before the dialog dismisses.
     */
    public interface CommitListener {
        void  commit();
    }
}
