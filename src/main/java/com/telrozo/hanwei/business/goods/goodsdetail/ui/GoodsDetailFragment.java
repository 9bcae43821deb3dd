/*
 * Hosts a GoodsRecommendFragment in the recommendation container, reusing the held instance if one
 * exists. On destroy, it removes the child fragments and drops that reference.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.ui;

import android.view.View;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;

import app.util.ServiceFactory;

public class GoodsDetailFragment extends BaseFragment {

    public GoodsRecommendFragment recommendFragment;


    @Override
    public void initContentView(View view) {

        //加载推荐商品
        if (recommendFragment == null) {
            recommendFragment = new GoodsRecommendFragment();
        }
        ServiceFactory.addFragment(getChildFragmentManager(), recommendFragment, R.id.goods_detail_content_recommend_container);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceFactory.removeFragments(getChildFragmentManager());
        if (recommendFragment != null) {
            ServiceFactory.removeFragment(recommendFragment);
            // Clearing the field means a later initContentView builds a fresh recommendation
            // fragment instead of adding a removed one.
            recommendFragment = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

}
