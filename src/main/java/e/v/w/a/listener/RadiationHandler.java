/*
 * Drives the expanding-ring animation of a UPRadiationView through repeated what-0 messages. Each
 * tick either seeds the first ring into the view's list a, or grows every ring while fading it and
 * widening its stroke. Rings that have fully faded are dropped, and a new ring is appended once
 * one reaches 60 dp. The handler then redraws the view and re-posts itself 50 ms later while any
 * ring remains.
 */
package e.v.w.a.listener;

import android.os.Handler;
import android.os.Message;

import app.util.ServiceFactory;

import com.unionpay.mobile.android.upwidget.UPRadiationView;

import java.util.List;

public final class RadiationHandler extends Handler {
    public final UPRadiationView view;

    public RadiationHandler(UPRadiationView radiationView) {
        this.view = radiationView;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Messages with any other what code are ignored.
        if (message.what != 0) {
            return;
        }
        UPRadiationView radiationView = this.view;
        List<UPRadiationView.a_2> list = radiationView.a;
        if (list != null) {
            // An empty list is seeded with one ring at size 0 and full alpha 255, and a null list
            // adds nothing.
            if (list.size() == 0) {
                UPRadiationView.a_2 firstRing = radiationView.new a_2((byte) 0);
                firstRing.b = 0;
                firstRing.d = 255;
                firstRing.c = firstRing.b / 4;
                firstRing.a = UPRadiationView.a(firstRing.d, firstRing.c);
                radiationView.a.add(firstRing);
            } else {
                for (int i = 0; i < radiationView.a.size(); i++) {
                    UPRadiationView.a_2 ring = radiationView.a.get(i);
                    int alpha = ring.d;
                    // A ring is removed only on the tick after its alpha reached 0. Alpha falls
                    // 255, 251, and so on down to 3, then -1, which is clamped to 0, so a ring
                    // takes 64 growth steps and ends at b = 640.
                    if (alpha == 0) {
                        radiationView.a.remove(i);
                        ring.a = null;
                    } else {
                        ring.b += 10;
                        ring.d = alpha - 4;
                        int newAlpha = ring.d;
                        if (newAlpha < 0) {
                            ring.d = 0;
                        }
                        // The stroke width c is always recomputed as a quarter of b, and the
                        // drawing object a is updated to the new alpha and width.
                        ring.c = ring.b / 4;
                        ring.a.setAlpha(ring.d);
                        ring.a.setStrokeWidth(ring.c);
                        // Start a new ring once this one has grown far enough
                        if (ring.b == ServiceFactory.dp2px(radiationView.d, 60.0f)) {
                            // The loop rereads the size, so this appended ring is visited later in
                            // the same pass and grows one step before it is drawn.
                            UPRadiationView.a_2 nextRing = radiationView.new a_2((byte) 0);
                            nextRing.b = 0;
                            nextRing.d = 255;
                            nextRing.c = nextRing.b / 4;
                            nextRing.a = UPRadiationView.a(nextRing.d, nextRing.c);
                            radiationView.a.add(nextRing);
                        }
                    }
                }
            }
        }
        this.view.invalidate();
        List<UPRadiationView.a_2> rings = this.view.a;
        // Once the list is empty or null the loop stops, and another what-0 message is needed to
        // restart it.
        if (rings != null && rings.size() > 0) {
            this.view.e_4.sendEmptyMessageDelayed(0, 50L);
        }
    }
}
