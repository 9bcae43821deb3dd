// Stand-in for the UnionPay payment SDK's request view com.unionpay.mobile.android.upviews.b: a request
// with a time limit; its timer (d) runs e/v/w/a/timeout/TimeoutTask, which posts message 3 (timed out)
// to b unless the answer came (e). There is no UnionPay service here, so it starts no payment.
package com.unionpay.mobile.android.upviews;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

import e.v.w.a.timeout.TimeoutTask;

public class b_2 {

    /** The time limit of one request. */
    public static class d_2 {
        public b_2 this$0;

        public d_2(b_2 owner) {
            this$0 = owner;
        }
    }

    public Handler b;
    public Timer d = new Timer();
    public boolean e;

    public b_2(Handler.Callback callback) {
        b = new Handler(Looper.getMainLooper(), callback);
    }

    /** Starts the time limit of a request. */
    public void a(long millis) {
        d.schedule(new TimeoutTask(new d_2(this)), millis);
    }
}
