// Stand-in for the UnionPay payment SDK's widget com.unionpay.mobile.android.upwidget.g: only its
// click and item click listeners, which e/v/w/a/listener/{ClickArrayDispatcher,ItemClickDispatcher}
// relay to. It starts no payment.
package com.unionpay.mobile.android.upwidget;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public class g_2 {

    public final List<View.OnClickListener> d = new ArrayList<>();
    public final List<AdapterView.OnItemClickListener> c_4 = new ArrayList<>();
}
