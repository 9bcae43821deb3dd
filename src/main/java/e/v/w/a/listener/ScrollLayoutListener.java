/*
 * After each global layout pass, posts a message on the scroll view's d handler 5 ms later, the
 * same handler that ScrollHandler re-posts on, so the offset is read again after layout.
 */
package e.v.w.a.listener;

import android.os.Handler;
import android.view.ViewTreeObserver;

import com.unionpay.mobile.android.upwidget.UPScrollView;

public final class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UPScrollView owner;

    public ScrollLayoutListener(UPScrollView scrollView) {
        this.owner = scrollView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Handler handler = this.owner.d;
        handler.sendMessageDelayed(handler.obtainMessage(), 5L);
    }
}
