/*
 * Polls a UPScrollView's scroll offset every 5 ms while it keeps changing, and reports each
 * reading to a weakly held a_2 listener.
 */
package e.v.w.a.listener;

import android.os.Handler;
import android.os.Message;

import com.unionpay.mobile.android.upwidget.UPScrollView;

import java.lang.ref.WeakReference;

public final class ScrollHandler extends Handler {
    public final UPScrollView owner;

    public ScrollHandler(UPScrollView scrollView) {
        this.owner = scrollView;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int scrollY = this.owner.getScrollY();
        UPScrollView scrollView = this.owner;
        // Keep polling while the scroll position is still changing
        if (scrollView.b != scrollY) {
            // Polling stops when two consecutive reads match, because no further message is posted
            // then.
            scrollView.b = scrollY;
            Handler handler = scrollView.d;
            handler.sendMessageDelayed(handler.obtainMessage(), 5L);
        }
        WeakReference<UPScrollView.a_2> weakReference = this.owner.a;
        // A missing or cleared reference skips only the report, since the next poll, if any, is
        // already queued.
        if (weakReference == null || weakReference.get() == null) {
            return;
        }
        this.owner.a.get().a(scrollY);
    }
}
