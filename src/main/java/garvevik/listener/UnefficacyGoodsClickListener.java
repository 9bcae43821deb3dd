/*
 * Opens the /view/goodsDetailUnefficacy route on every click and keeps no state.
 */
package garvevik.listener;

import android.view.View;

import com.telrozo.hanwei.business.usercenter.garvevik.ui.GarveVikProductListAdapter;

import common.rx.RxHelper;

/**
 *@function    失效商品列
 */
public class UnefficacyGoodsClickListener implements View.OnClickListener{
    public  UnefficacyGoodsClickListener(GarveVikProductListAdapter adapter){

    }

    @Override
    public void onClick(View v) {
        RxHelper.navigate("/view/goodsDetailUnefficacy");
    }
}
