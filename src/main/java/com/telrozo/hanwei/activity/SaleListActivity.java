/*
 * Lists orders in a vertical RecyclerView with a drawable divider, using an adapter built on the
 * item_order layout, and sets a fixed title. The adapter receives no data here.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.SaleItemAdapter;
import com.telrozo.hanwei.ui.DividerLinearItemDecoration;

public class SaleListActivity extends BaseActivity {

    private SaleItemAdapter saleItemAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_sale_order)
    RecyclerView rvSale;

    @Override
    protected void initData() {
        // The layout manager, divider and adapter are all attached in initData, the same callback
        // that builds the adapter.
        saleItemAdapter = new SaleItemAdapter(R.layout.item_order);
        DividerLinearItemDecoration decoration = new DividerLinearItemDecoration(this, R.drawable.view_item_divider,
                DividerItemDecoration.VERTICAL);
        rvSale.setLayoutManager(new LinearLayoutManager(this));
        rvSale.addItemDecoration(decoration);
        rvSale.setAdapter(saleItemAdapter);
    }

    @Override
    protected void initView() {
        tvTitle.setText("售后中");
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_sale_list;
    }
}
