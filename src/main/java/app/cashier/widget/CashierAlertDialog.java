/*
 * Builds an alert dialog from one inflated layout. Builder creates the dialog through the private
 * constructor, attaches the layout as its content, and looks up the message, OK and cancel views
 * and a divider. Setting their text and listeners, and showing the dialog, is left to callers
 * through the public fields.
 */
package app.cashier.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrozo.hanwei.R;

/**
 * The constructor is private, so instances come only from Builder.
 */
public class CashierAlertDialog extends Dialog {

    private CashierAlertDialog(Context context) {
        super(context);
    }

    /**
     * 自定义对话框组件的创建者
     */
    public static class Builder {
        /**
         * The dialog built in the constructor, with the layout already attached as its content.
         */
        public CashierAlertDialog dialog;
        /**
         * The inflated root; its child views below are looked up from it, not from the dialog.
         */
        public View    contentView;

        public TextView    messageView;
        public TextView    okView;
        public TextView    cancelView;
        public View        divider;


        public Builder(Context context) {
            dialog = new CashierAlertDialog(context);
            // The context must supply a LayoutInflater through getSystemService; the cast relies
            // on it.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without a parent, so layout params are supplied when it is
            // added: full width, content height.
            contentView = inflater.inflate(R.layout.tellevik_layout_alert, null, false);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(contentView, params);
            // These views are looked up once and exposed as fields for callers to configure.
            divider = contentView.findViewById(R.id.tellevik_la_divide_2);
            messageView = contentView.findViewById(R.id.tellevik_la_tv_msg);
            okView = contentView.findViewById(R.id.tellevik_la_tv_ok);
            cancelView = contentView.findViewById(R.id.tellevik_la_tv_cancel);
        }
    }
}
