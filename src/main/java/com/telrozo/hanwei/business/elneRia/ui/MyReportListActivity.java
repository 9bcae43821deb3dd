/*
 * Lists the reports for one bound person. launch routes here with three strings, the injected
 * fields build a ReportListForm for loadReportList, and the reportList observer fills the adapter
 * and the name header. Tapping a row routes by detector status: status 5 opens the report screen
 * and any other status opens the progress screen, each with the row's detector code.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.CountdownHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.model.ReportListBean;
import com.telrozo.hanwei.business.elneRia.model.ReportListForm;

import hpv.ui.HpvReportListAdapter;
import elneria.viewmodel.HpvViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/view/myreportlist")
public class MyReportListActivity extends BaseActivity {

    public TextView nameView;
    public RecyclerView recyclerView;
    public HpvReportListAdapter adapter;
    public HpvViewModel viewModel;
    @Autowired(name = "phone")
    public String phone;
    @Autowired(name = "bindPhone")
    public String bindPhone;
    @Autowired(name = "smsCode")
    public String smsCode;
    private List<ReportListBean> reportListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hpv_my_report_list;
    }

    @Override
    public int getTitleResId() {
        return R.string.hpv_detector_my_report_list_title;
    }

    @Override
    public void initContent() {
        viewModel = ViewModelProviders.of(this).get(HpvViewModel.class);
        nameView = findViewById(R.id.tv_name);
        recyclerView = findViewById(R.id.rv_report_list);
        adapter = new HpvReportListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The row index is read against adapter.items at tap time, so it refers to the last list
        // the observer assigned.
        adapter.itemClickListener = position -> {
            if (adapter.items.get(position).getDetectorStatus() != 5) {
                ARouter.getInstance().build("/view/hpvViewProgress")
                        .withString("detector_code", adapter.items.get(position).getDetectorCode())
                        .navigation();
            } else {
                ARouter.getInstance().build("/view/myreport")
                        .withString("detector_code", adapter.items.get(position).getDetectorCode())
                        .withInt("is_no_data", 1)
                        .navigation();
            }
        };
        ReportListForm form = new ReportListForm();
        // The phone extra goes into the form's name and bindPhone into its phone. Callers in
        // ElneRiaActivity pass the bind name and bind mobile in those two slots.
        form.setName(phone);
        form.setPhone(bindPhone);
        // "0" marks that there is no code, so only a real code is set on the form. smsCode must be
        // non-null here because equals is called on it.
        if (!smsCode.equals("0")) {
            form.setVerificationCode(smsCode);
        }

        viewModel.loadReportList(form);
        observeReports();
    }

    public void observeReports() {
        // An empty or missing list changes nothing, so the earlier rows and name stay. Otherwise
        // the adapter list is replaced and the header shows the first entry's bind name.
        viewModel.reportList.observe(this, new Observer<List<ReportListBean>>() {
            @Override
            public void onChanged(List<ReportListBean> reportListBeans) {
                if (!CountdownHelper.isEmpty(reportListBeans)) {
                    adapter.items = reportListBeans;
                    adapter.notifyDataSetChanged();
                    nameView.setText("" + reportListBeans.get(0).getBindName());
                }
            }
        });
    }

    /**
     * Routes to this screen with the three extras that the injector reads back into phone,
     * bindPhone and smsCode.
     */
    public static void launch(String phone, String bindPhone, String smsCode) {
        ARouter.getInstance()
                .build("/view/myreportlist")
                .withString("phone", phone)
                .withString("bindPhone", bindPhone)
                .withString("smsCode", smsCode)
                .navigation();
    }
}
