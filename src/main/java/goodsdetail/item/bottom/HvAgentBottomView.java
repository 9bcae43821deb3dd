/*
 * Agent-goods poster part, built from poster_hv_agent_layout by PosterBottomView.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of agent goods.
 */
public class HvAgentBottomView extends PosterBottomView {

    public HvAgentBottomView(Context context) {
        super(context, R.layout.poster_hv_agent_layout);
    }
}
