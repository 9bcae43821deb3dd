// Stand-in for the UnionPay payment SDK's card-less pay page (com.unionpay.mobile.android.nocard.views
// .ao): only what the app's rewritten SDK click listeners (app/ui/click) call on it. Each action only
// records the step asked for; there is no UnionPay service here, so no payment starts and the order
// stays unpaid.
package com.unionpay.mobile.android.nocard.views;

import android.content.Context;

import app.ui.model.FormState;

public class ao {

    /** The page's callback, handed to the views it holds. */
    public static class a_2 {
        public ao this$0;

        public a_2(ao page) {
            this$0 = page;
        }
    }

    public FormState a = new FormState();
    public Context d;
    /** The last step asked for, e.g. "bankpay", or a link opened. */
    public String step;

    public ao(Context context) {
        this.d = context;
    }

    /** Hides the menu. */
    public void r() {
        step = null;
    }

    /** Moves to page number page. */
    public void e(int page) {
        step = "page" + page;
    }

    /** Opens a link of the page. */
    public void b(String title, String href) {
        step = href;
    }

    /** Confirms with the form's data. */
    public void d(String data, String extra) {
        step = "confirm";
    }

    public static void b(ao page) {
        page.step = "loginpay";
    }

    public static void c(ao page) {
        page.step = "opencard";
    }

    public static void d(ao page) {
        page.step = "refresh";
    }
}
