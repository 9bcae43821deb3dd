/*
 * Click handler that opens the route for unavailable goods, but only while the adapter is not in
 * edit mode; in edit mode the tap does nothing.
 */
package collect.adapter;

import android.view.View;

import common.rx.RxHelper;

public class CollectGoodsUnavailableListener implements View.OnClickListener {
    public final CollectListAdapter owner;

    public CollectGoodsUnavailableListener(CollectListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.editMode) {
            RxHelper.navigate("/view/goodsDetailUnefficacy");
        }
    }
}
