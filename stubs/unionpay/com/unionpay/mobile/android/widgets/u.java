// Stand-in for the UnionPay payment SDK's text input row (com.unionpay.mobile.android.widgets.u): an
// edit field with a clear icon, only the members the app's rewritten SDK listeners (app/ui/events) use.
// It starts no payment.
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class u extends LinearLayout {

    /** Told when the field gains or loses focus. */
    public interface a_2 {
        void a(boolean hasFocus);
    }

    public EditText b;
    public ImageView c_4;
    public a_2 e_4;
    public a_2 f_4;

    public u(Context context) {
        super(context);
        b = new EditText(context);
        addView(b);
    }

    /** Whether the field holds text, so the clear icon may show. */
    public static boolean a(u view) {
        return !TextUtils.isEmpty(view.b.getText());
    }

    public void b(int selection) {
        b.setSelection(selection);
    }

    public void c(String text) {
        b.setText(text);
    }

    /** Clears the field. */
    public void e() {
        b.setText("");
    }
}
