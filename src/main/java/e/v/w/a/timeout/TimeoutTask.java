/*
 * Fires from timer d. Unless the enclosing object's e flag is set, it sends message 3 to the b
 * handler, and then cancels and purges d so that it fires no more.
 */
package e.v.w.a.timeout;

import com.unionpay.mobile.android.upviews.b_2;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final b_2.d_2 target;

    public TimeoutTask(b_2.d_2 outer) {
        this.target = outer;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        if (!this.target.this$0.e) {
            this.target.this$0.b.sendEmptyMessage(3);
        }
        this.target.this$0.d.cancel();
        this.target.this$0.d.purge();
    }
}
