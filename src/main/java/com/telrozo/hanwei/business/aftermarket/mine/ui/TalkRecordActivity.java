/*
 * Displays a communication record list handed over in the intent under talk_record_key, in a
 * vertical RecyclerView; nothing is loaded or edited here.
 */
package com.telrozo.hanwei.business.aftermarket.mine.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import aftermarket.adapter.CommunicateAdapter;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;

import java.util.ArrayList;

/**
 * description：沟通详情
 */
@Route(path = "/view/talkRecord")
public class TalkRecordActivity extends BaseActivity {

    public ArrayList<AfterMarketDetailBean.CommunicateBean> communicateList;

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.talk_record_layout;
    }

    @Override
    public int getTitleResId() {
        return R.string.talk_about_detail_text;
    }


    @Override
    public void initContent() {
        Intent intent = getIntent();
        // Without an intent or without that extra, communicateList stays null and the adapter is
        // built with null.
        if (intent != null) {
            communicateList = intent.getParcelableArrayListExtra("talk_record_key");
        }

        recyclerView = findViewById(R.id.talk_record_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The list is passed once at construction, and this screen never updates the adapter
        // afterwards.
        CommunicateAdapter communicateAdapter = new CommunicateAdapter(this, communicateList);
        recyclerView.setAdapter(communicateAdapter);

    }


}
