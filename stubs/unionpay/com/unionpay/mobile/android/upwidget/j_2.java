// Stand-in for the UnionPay payment SDK's tabbed pay-method panel com.unionpay.mobile.android.upwidget.j:
// the tabs (f_4), their pages (g), the current (o) and last picked (n, p) tab and row, and the
// listeners, as the e/v/w/a/listener tab and item listeners use them. It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class j_2 {

    /** One tab: its page view (c) and the query it loads when first shown (d). */
    public static class a_2 {
        public View c;
        public String d;

        public a_2(View page, String query) {
            this.c = page;
            this.d = query;
        }
    }

    public a_2[] f_4;
    public final List<Object> g = new ArrayList<>();
    /** The tab shown. */
    public int o;
    /** The tab and row picked last; d is the "none" value. */
    public int n;
    public int p;
    public int d = -1;
    /** True until a tab's query has been sent. */
    public boolean e_4 = true;
    public View k;
    public View l;
    public View m;
    public final List<View.OnClickListener> u = new ArrayList<>();
    public final List<View.OnClickListener> v = new ArrayList<>();
    public final List<View.OnClickListener> w = new ArrayList<>();
    public final List<View.OnClickListener> x = new ArrayList<>();
    public final List<AdapterView.OnItemClickListener> t = new ArrayList<>();

    public j_2(Context context, a_2[] tabs) {
        this.f_4 = tabs;
        this.n = d;
        this.k = new View(context);
        this.l = new View(context);
        this.m = new View(context);
    }

    /** Shows tab index. */
    public void a(int index) {
        o = index;
        for (int i = 0; i < f_4.length; i++) {
            f_4[i].c.setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows a loading (or error) message in a tab's page. */
    public void a(LinearLayout page, boolean loading, String message, String action, View.OnClickListener retry) {
        page.removeAllViews();
        TextView text = new TextView(page.getContext());
        text.setText(message);
        if (!loading && retry != null) {
            text.setOnClickListener(retry);
        }
        page.addView(text);
    }
}
