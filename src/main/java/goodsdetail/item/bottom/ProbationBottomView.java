/*
 * Probation-agent poster part, drawn from poster_probationagent_layout with the shared
 * PosterBottomView logic.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of probation-agent goods.
 */
public class ProbationBottomView extends PosterBottomView {

    public ProbationBottomView(Context context) {
        super(context, R.layout.poster_probationagent_layout);
    }
}
