/*
 * Navigates to the invalid goods detail route through RxHelper on each click; the constructor
 * argument is ignored, so every invalid item opens the same route.
 */
package business.beldavo.listeners;

import android.view.View;

import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListAdapter;

import common.rx.RxHelper;

/**
 * 失效商品点击
 */

public class InvalidGoodsClickListener implements View.OnClickListener {

    public InvalidGoodsClickListener(BeldaVoListAdapter.InvalidGoodsProvider callback) {

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/goodsDetailUnefficacy");
    }

}
