/*
 * Shows the progress steps for one detector as a vertical list. detectorCode arrives from the
 * "detector_code" route extra and is passed to loadAdvances. The advances LiveData is then
 * observed by HpvViewProgressObserver, which is given this activity.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

import hpv.ui.HpvViewProgressObserver;
import hpv.ui.ReportAdvanceAdapter;
import elneria.viewmodel.HpvViewModel;

@Route(path = "/view/hpvViewProgress")
public class HpvViewProgressActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ReportAdvanceAdapter adapter;
    public HpvViewModel viewModel;
    @Autowired(name = "detector_code")
    public String detectorCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hpv_view_progress;
    }

    @Override
    public int getTitleResId() {
        return R.string.hpv_detector_view_progress_activity_title;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(HpvViewModel.class);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ReportAdvanceAdapter(this);
        recyclerView.setAdapter(adapter);
        // The load starts before the observer is added. LiveData hands its latest value to a newly
        // active observer, so a result that comes in first is still delivered.
        viewModel.loadAdvances(detectorCode);
        viewModel.advances.observe(this, new HpvViewProgressObserver(this));
    }
}
