/*
 * Group-buy poster part using poster_group_buying_layout; newComer is a public flag that callers
 * set on it.
 */
package goodsdetail.item.bottom;

import android.content.Context;

import com.telrozo.hanwei.R;

/**
 * The poster part of a group buy; newComer marks the new-user group.
 */
public class GroupBuyingBottomView extends PosterBottomView {

    public boolean newComer;

    public GroupBuyingBottomView(Context context) {
        super(context, R.layout.poster_group_buying_layout);
    }
}
