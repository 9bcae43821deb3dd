/*
 * Shows one category's details as a single pager page. It reads a serialized ListBean from the
 * "classification_list_data" argument and gives it to a CategoryDetailAdapter. Without arguments,
 * the root view is hidden and setup stops, so recyclerView and adapter stay null.
 */
package com.telrozo.hanwei.business.classification.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import app.main.core.business.classification.adapter.CategoryDetailAdapter;

public class ClassificationListFragment extends BaseFragment {

    public ClassificationBean.ListBean listBean;
    public RecyclerView recyclerView;
    public CategoryDetailAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.cmd_category_detail_fragment;
    }

    @Override
    public void initContentView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            listBean = (ClassificationBean.ListBean) bundle.getSerializable("classification_list_data");
        } else {
            view.setVisibility(View.GONE);
            return;
        }

        recyclerView = view.findViewById(R.id.rv_category_detail);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryDetailAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // If the key is missing or holds null, the adapter gets no category. Only a bean that is
        // present is assigned and redrawn.
        if (listBean != null) {
            adapter.category = listBean;
            adapter.notifyDataSetChanged();
        }
    }
}
