/*
 * Holds the bargain list activity for handling clicks on marquee items, implementing the click
 * callback interface of XMarqueeView.
 */
package app.bargain.listener;

import com.aldetec.hanwei.common.widgets.marqueeview.XMarqueeView;
import com.telrozo.hanwei.business.bargain.bargainlist.ui.BargainListActivity;

public class MarqueeListener implements XMarqueeView.OnItemClickListener {

    public final BargainListActivity activity;

    public MarqueeListener(BargainListActivity activity) {
        this.activity = activity;
    }
}
