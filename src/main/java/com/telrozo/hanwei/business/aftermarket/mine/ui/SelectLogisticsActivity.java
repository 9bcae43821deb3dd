/*
 * Shows carrier companies grouped under titles and returns the one the user taps. The view model's
 * grouped list is flattened into one adapter list, where each group contributes a title-only row
 * followed by its company rows. A tap packs the company number and name into a bundle under
 * express_id_bundle, sets result code 101 and closes the screen.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import aftermarket.adapter.ExpressAdapter;
import app.aftermarket.viewmodel2.AfterMarketViewModel;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.ExpressListBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ExpressListNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description：选择物流公司
 */
@Route(path = "/view/selectLogistics")
public class SelectLogisticsActivity extends BaseActivity {

    public AfterMarketViewModel viewModel;
    public RecyclerView recyclerView;

    public ExpressAdapter expressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_layout_select_logistics_new;
    }

    @Override
    public int getTitleResId() {
        return R.string.select_express_text;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(AfterMarketViewModel.class);

        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        expressAdapter = new ExpressAdapter(this);

        recyclerView.setAdapter(expressAdapter);

        // WriteLogisticsActivity reads this bundle in onActivityResult, keyed on its request code
        // 100; it does not check the 101 result code.
        expressAdapter.listener = (expressNo, expressName) -> {
            Bundle bundle = new Bundle();
            bundle.putString("company_no", expressNo);
            bundle.putString("express_name", expressName);
            Intent intent = new Intent();
            intent.putExtra("express_id_bundle", bundle);
            setResult(101, intent);
            finish();
        };

        viewModel.expressListResult.observe(this, expressListBean -> {
            hideCommonLoading();

            List<ExpressListBean.ListBean> expressList = expressListBean.getList();

            //将分组的物流公司展开为标题和公司条目组成的列表
            List<ExpressListNewBean> expressListNew = null;

            // A null or empty list leaves expressListNew null, and that null is handed to the
            // adapter.
            if (expressList != null && expressList.size() != 0) {

                expressListNew = new ArrayList<>();

                for (int i = 0; i < expressList.size(); i++) {

                    // Header rows carry only the title, with id, name and number unset. For
                    // example, group A with two companies and group B with one yield five rows: A,
                    // two companies, B, one company.
                    ExpressListNewBean expressListNewBean = new ExpressListNewBean();
                    expressListNewBean.setTitle(expressList.get(i).getTitle());
                    expressListNew.add(expressListNewBean);

                    List<ExpressListBean.ListBean.ItemsBean> items = expressList.get(i).getItems();
                    // A group with no items still adds its header row.
                    if (items != null && items.size() > 0) {

                        for (int j = 0; j < items.size(); j++) {

                            ExpressListNewBean itemBean = new ExpressListNewBean();
                            itemBean.setId(items.get(j).getId());
                            itemBean.setCompanyName(items.get(j).getCompanyName());
                            itemBean.setCompanyNo(items.get(j).getCompanyNo());
                            expressListNew.add(itemBean);
                        }

                    }
                }

            }

            expressAdapter.expressList = expressListNew;
            expressAdapter.notifyDataSetChanged();

        });

        // The loader is hidden by the result observer or by this callback, which also shows the
        // message.
        showCommonLoading();
        viewModel.loadExpressList((errorCode, method, message) -> {
            hideCommonLoading();
            showMessage(message);
        });

    }


}
