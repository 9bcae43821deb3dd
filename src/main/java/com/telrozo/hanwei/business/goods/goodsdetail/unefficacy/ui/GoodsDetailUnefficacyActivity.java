/*
 * Routed at "/view/goodsDetailUnefficacy". Asks its CustomerDetailViewModel for the first page of
 * ten guessed goods, and adds a GoodsRecommendFragment once the view model's goods live data
 * delivers a non-empty list.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.unefficacy.ui;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodslist.model.ReqGoodsListGuessForm;
import com.telrozo.hanwei.common.recommend.ui.GoodsRecommendFragment;

import app.util.ServiceFactory;
import e.m.a.q.c0.e.b.detailviewmodel.CustomerDetailViewModel;

@Route(path = "/view/goodsDetailUnefficacy")
public class GoodsDetailUnefficacyActivity extends BaseActivity {

    public CustomerDetailViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail_unefficacy;
    }

    @Override
    public void initContent() {

        viewModel = ViewModelProviders.of(this).get(CustomerDetailViewModel.class);

        // The fragment is added on every non-empty emission, so each such emission adds another
        // GoodsRecommendFragment to the container.
        viewModel.goodsLiveData.observe(this, goodsListBean -> {
            if (goodsListBean.getList() != null && goodsListBean.getList().size() > 0) {
                //加载猜你喜欢
                ServiceFactory.addFragment(getSupportFragmentManager(), new GoodsRecommendFragment(), R.id.goods_guess_content_container);
            }
        });
        //查询猜你喜欢
        ReqGoodsListGuessForm form = new ReqGoodsListGuessForm();
        form.setPageSize(10);
        form.setPage(1);
        // The result callback is empty; the outcome reaches the screen only through goodsLiveData,
        // which is observed above.
        viewModel.loadGuessGoods(form, (result, code, message) -> {
        });

    }

    @Override
    public int getTitleResId() {
        return R.string.title_app_activity_goods_detail_unefficacy;
    }

}
