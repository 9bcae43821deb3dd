/*
 * Defers a fragment's data loading until its view exists and it is visible to the user, and runs
 * lazyLoad at most once per view lifetime. View creation and visibility changes both call
 * tryLoadData, because either one can happen last.
 */
package com.aldetec.hanwei.common.base.ui;

import android.view.View;

/**
 * Fragment 的懒加载抽象类的实现  要实现fragment 的懒加载,只需要实现这个抽象类即可.
 * setUserVisibleHint()方法用来判断fragment是否可见.
 * 这里通过一个全局变量(isDataLoaded)来判断界面数据是否已经被加载过了,初始为false,即没有加载过.
 */
public abstract class LazyFragment extends BaseFragment{

    /**
     * 界面数据是否已经被加载过
     */
    public boolean isDataLoaded = false;
    /**
     * 标记View是否已经创建
     */
    public boolean isViewCreated2 = false;
    /**
     * 标记当前Fragment对用户是否可见
     */
    public boolean isVisibleToUser2 = false;

    @Override
    public void initContentView(View view) {
        isViewCreated2 = true;
        tryLoadData();
    }

    /**
     * lazyLoad是Fragment显示的时候调用的方法.
     */
    public abstract void lazyLoad();

    /**
     * All three flags must be true. The loaded flag is set after lazyLoad returns, so a lazyLoad
     * that throws leaves it false.
     */
    public final void tryLoadData() {
        if(isVisibleToUser2 && !isDataLoaded && isViewCreated2) {
            lazyLoad();
            isDataLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets both flags so a recreated view loads its data again when it next becomes visible.
        isViewCreated2 = false;
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisibleToUser2 = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

}
