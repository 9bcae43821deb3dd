/*
 * Shows a vertical list of logistics details, built from LogisticsDetailAdapter with the
 * item_logistics_detail row layout. initData is empty, so nothing here supplies rows to the
 * adapter. tvTitle is bound but is not used in this class.
 */
package com.telrozo.hanwei.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.adapter.LogisticsDetailAdapter;

public class LogisticsDetailActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;
    @Override
    protected void initData() {

    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initView() {

        // The adapter gets only the row layout id; no data list is passed to it here.
        LogisticsDetailAdapter adapter = new LogisticsDetailAdapter(R.layout.item_logistics_detail);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvLogistics.setLayoutManager(layoutManager);

        rvLogistics.setAdapter(adapter);


    }
}
