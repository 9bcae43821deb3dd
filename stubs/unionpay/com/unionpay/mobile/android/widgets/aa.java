// Stand-in for the UnionPay payment SDK's text entry row (com.unionpay.mobile.android.widgets.aa):
// only what app/ui/events/{EditTextWatcher,EditorActionListener} use. It starts no payment.
package com.unionpay.mobile.android.widgets;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

public class aa extends Widget {

    /** The entry field: its text as b(). */
    public static class Input extends EditText {
        public Input(Context context) {
            super(context);
        }

        public String b() {
            return getText().toString();
        }
    }

    /** Told of every change of the entry. */
    public interface a_2 {
        void a(Input input, String text);
    }

    public Input s;
    public a_2 t;
    public String value = "";

    public aa(Context context, String name) {
        super(context, name);
        s = new Input(context);
    }

    /** The suffix of the row's input event. */
    public String g() {
        return "_input";
    }

    public void a(Editable editable) {
        value = editable.toString();
    }
}
