/*
 * Shows a modal self-pickup notice that the user cannot dismiss by pressing back or touching
 * outside, only through its two buttons. Both buttons close the dialog. Only cancel notifies the
 * listener, after dismissing.
 */
package com.telrozo.hanwei.business.order.confirmorder.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.R;

/**
 * 提交订单自提提示弹窗
 */
public class TakeSelfDialog extends DialogFragment {

    /**
     * May stay null; cancel checks it before calling.
     */
    public TakeSelfCancelListener listener;

    public TakeSelfDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the key listener below, the two buttons become the only way out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        //点击返回键禁用返回键
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        View view = inflater.inflate(R.layout.dialog_take_self, container);
        TextView tvCancel = (AppCompatTextView) view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (AppCompatTextView) view.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies, so the listener runs while the dialog is already
                // closing.
                TakeSelfDialog.this.dismiss();
                if (listener != null)
                    listener.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes without any callback, so the caller cannot tell it apart from the
                // dialog simply going away.
                TakeSelfDialog.this.dismiss();
            }
        });
        return view;
    }

    public void setListener(TakeSelfCancelListener listener) {
        this.listener = listener;
    }

    public interface TakeSelfCancelListener {
        void cancel();
    }
}
