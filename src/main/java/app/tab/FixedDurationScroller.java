/*
 * Scroller that forces every scroll to run for the duration field, 1000 ms by default, instead of
 * the duration the caller asks for.
 */
package app.tab;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    /**
     * Read when each scroll starts, so a change affects only scrolls started afterwards.
     */
    public int duration = 1000 ;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    // The requested duration is ignored; the fixed duration is always used.
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Goes through the five-argument overload so that this form also uses the fixed duration.
        startScroll(startX, startY, dx, dy, this.duration);
    }

}
