/*
 * Opens the goods detail page for one gift row via ARouter, passing that gift's spu_id and sku_id
 * as long extras read from the adapter's list at click time.
 */
package orderlist.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public class GiftGoodsClickListener implements View.OnClickListener {

    public final GiftListAdapter adapter;
    public final int position;

    public GiftGoodsClickListener(GiftListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/view/goodsDetail")
                .withLong("spu_id", adapter.gifts.get(position).getSpuId())
                .withLong("sku_id", adapter.gifts.get(position).getSkuId())
                .navigation();
    }
}
