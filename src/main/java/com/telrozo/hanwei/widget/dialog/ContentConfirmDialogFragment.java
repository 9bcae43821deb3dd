/*
 * Shows a message with one confirm button and an optional close icon, driven by the arguments that
 * newInstance packs under three keys. onCreateView strips the title and makes the window
 * background transparent. It then fills the texts through ServiceFactory.setText and wires the
 * buttons to ConfirmClickListener and ConfirmDismissListener, each given this fragment.
 */
package com.telrozo.hanwei.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.ConfirmClickListener;
import app.dialog.ConfirmDismissListener;

import app.util.ServiceFactory;

import com.telrozo.hanwei.R;

public class ContentConfirmDialogFragment extends DialogFragment {
    public OnConfirmListener listener;

    /**
     * Build the fragment through this method so the arguments are kept across recreation;
     * onCreateView reads them back under the same keys.
     */
    public static ContentConfirmDialogFragment newInstance(String content,String text,boolean isShowClose){
        ContentConfirmDialogFragment args=new ContentConfirmDialogFragment();
        Bundle bundle=new Bundle();
        bundle.putString("key_content",content);
        bundle.putString("key_confirm_text",text);
        bundle.putBoolean("key_show_close",isShowClose);
        args.setArguments(bundle);
        return args;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // This call works here because the dialog's content view is set only after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view=inflater.inflate(R.layout.content_confirm_dialog_fragment_layout, container);
        TextView content=view.findViewById(R.id.content);
        ImageView close=view.findViewById(R.id.close);
        TextView confirmText=view.findViewById(R.id.confirm_text);
        if (getArguments() != null) {
            String text= getArguments().getString("key_content");
            String confirm_text=getArguments().getString("key_confirm_text");
            boolean isShowClose=getArguments().getBoolean("key_show_close");
            ServiceFactory.setText(content,text);
            ServiceFactory.setText(confirmText,confirm_text);
            // With the close icon shown, outside touches no longer cancel the dialog, leaving the
            // icon and the confirm button as the ways out. Without arguments, neither text is
            // filled and the icon keeps its layout visibility.
            if (isShowClose) {
                getDialog().setCanceledOnTouchOutside(false);
                close.setVisibility(View.VISIBLE);
                close.setOnClickListener(new ConfirmDismissListener(this));
            }
        }
        confirmText.setOnClickListener(new ConfirmClickListener(this));
        return view;
    }


    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
