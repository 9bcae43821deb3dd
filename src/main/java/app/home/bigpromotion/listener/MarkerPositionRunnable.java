/*
 * Places the timeline marker centred over node index, using the item width computed by
 * BigPromotionBinder, and then makes it visible.
 */
package app.home.bigpromotion.listener;

import android.view.View;
import android.widget.RelativeLayout;

import app.util.ServiceFactory;

public class MarkerPositionRunnable implements Runnable {

    public final BigPromotionBinder binder;
    public final int index;
    public final int itemWidth;
    public final RelativeLayout.LayoutParams params;

    public MarkerPositionRunnable(BigPromotionBinder binder, int index, int itemWidth, RelativeLayout.LayoutParams params) {
        this.binder = binder;
        this.index = index;
        this.itemWidth = itemWidth;
        this.params = params;
    }

    @Override
    public void run() {
        double space = 0.5 * ((double) itemWidth);
        // Takes the centre of the node, subtracts half the marker width and adds 2 px. Example:
        // with index 2, itemWidth 255 and a 40 px marker, (int)(510+127.5)=637, minus 20, plus 2,
        // gives 619.
        int margin = (int) (index * itemWidth + space) - binder.timelineMarker.getWidth() / 2 + 2;
        params.setMargins(margin, ServiceFactory.dp2px(binder.context, 8), 0, 0);
        binder.timelineMarker.setLayoutParams(params);
        binder.timelineMarker.setVisibility(View.VISIBLE);
    }
}
