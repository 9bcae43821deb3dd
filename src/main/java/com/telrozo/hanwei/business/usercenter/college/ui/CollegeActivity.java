/*
 * Screen that builds its own title bar and watches a view model's college list. The overrides give
 * the base activity a title bar view, a layout id and a title string id. initContent then gets the
 * view model and registers an observer on its list, passing the activity itself to it.
 */
package com.telrozo.hanwei.business.usercenter.college.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.base.ui.BaseActivity;

import app.titlebar.H5TitleBar;
import app.titlebar.TitleBarFactory;
import college.observer.CollegeObserver;
import college.viewmodel.CollegeViewModel;

/**
 * Other code opens this screen through this ARouter path, so changing the string breaks navigation
 * that still uses the old path.
 */
@Route(path = "/view/college")
public class CollegeActivity extends BaseActivity {

    public H5TitleBar binding;

    public CollegeViewModel viewModel;

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        // The cast assumes the factory returns an H5TitleBar for this fixed kind; any other type
        // throws ClassCastException here.
        binding = (H5TitleBar) titleBarFactory.createTitleBar(515);
        // The label text comes from getTitleResId, so the shown title follows that override.
        binding.label.setText(getResources().getString(getTitleResId()));
        // The listener is stored on the binding before it is attached to the left icon, so the
        // same instance can be read back from the binding.
        binding.leftClickListener = view -> onActionClick();
        binding.leftIcon.setOnClickListener(binding.leftClickListener);
        binding.rightIcon.setVisibility(View.VISIBLE);
        binding.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return binding.rootView;
    }

    public void onActionClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_college;
    }

    @Override
    public int getTitleResId() {
        return R.string.college_title;
    }

    @Override
    public void initContent() {
        RelativeLayout webView = findViewById(R.id.college_webview);
        // ViewModelProviders scopes the view model to this activity, so one instance survives
        // configuration changes and collegeList keeps its value.
        viewModel = ViewModelProviders.of(this).get(CollegeViewModel.class);
        // With this activity as lifecycle owner, LiveData delivers updates only while the activity
        // is started and removes the observer when it is destroyed.
        viewModel.collegeList.observe(this,
                new CollegeObserver(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
