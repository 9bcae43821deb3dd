/*
 * Hosts a ShoppingCarFragment, created with newInstance(true), inside the fl_shopping_car_content
 * container of activity_shopping_car; the activity loads no data of its own.
 */
package com.telrozo.hanwei.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.fragment.ShoppingCarFragment;

/**
 * 购物车
 */

public class ShoppingCarActivity extends BaseActivity {

    @Override
    protected void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_shopping_car_content, ShoppingCarFragment.newInstance(true));
        // commit is asynchronous, so the fragment is attached only after the current main-thread
        // work finishes.
        transaction.commit();
    }

    @Override
    protected int getChileLayout() {
        return R.layout.activity_shopping_car;
    }

    @Override
    protected void initData() {

    }
}
