/*
 * Abstract dialog base that wraps a subclass layout in a shared frame with a loading overlay. It
 * shows either that content or a no-network fragment inside the frame. onCreateView builds the
 * frame and checks the network. When online, exInitFragmentDialog receives the inflated content;
 * when offline, the content is hidden and a retry listener repeats the check, then calls
 * refreshNoNetWork. Window setup is spread over onCreateDialog (no title), onViewCreated (gravity
 * and size) and onActivityCreated (transparent background and size again).
 */
package com.aldetec.hanwei.common.base.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.aldetec.hanwei.common.widgets.loading.CommonLoading;

import app.util.ServiceFactory;
import app.ui.network.NoNetworkFragmentManager;
import widget.ui.CommonToast;

/**
 * 对话框基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Bound in initDefaultView and cleared in onDestroyView, so the show/hide methods check for
     * null.
     */
    public CommonLoading mCommonLoading;

    public View mContentView;

    /**
     * 初始化布局
     */
    public abstract int exInitDialogFragmentLayout();
    /**
     * 加载Loading
     */
    public void showCommonLoading() {
        // Only a GONE overlay becomes VISIBLE; an INVISIBLE one stays hidden.
        if (null != mCommonLoading && mCommonLoading.getVisibility() == View.GONE) {
            mCommonLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideCommonLoading() {
        if (null != mCommonLoading && mCommonLoading.getVisibility() == View.VISIBLE) {
            mCommonLoading.setVisibility(View.GONE);
        }
    }

    public CommonToast mCommonToast;

    /**
     * 显示CommonToast
     */
    public void showCommonToast(String message) {
        // A null or empty message shows nothing; the two-argument overload does no such check.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showCommonToast(message, null);
    }
    /**
     * 显示CommonToast
     */
    public void showCommonToast(String message, String time) {
        // Uses getActivity(), which is null while the fragment is not attached to an activity.
        mCommonToast = new CommonToast(getActivity());
        mCommonToast.textView.setText(message);
        mCommonToast.setMessage(time);
        mCommonToast.show();
    }

    /**
     * 设置窗口高度
     */
    public int dialogFragmentHeight(){
        // Default height; both onViewCreated and onActivityCreated read it, so an override affects
        // both.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
    /**
     * 设置窗口宽度
     */
    public int dialogFragmentWidth(){
        // Default width; like the height, both window-setup callbacks use it.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 初始化对话框内容
     */
    public abstract void exInitFragmentDialog(View contentView);

    /**
     * 控制对话框显示位置
     */
    public abstract int exInitFragmentDialogGravity();

    /**
     * 重新刷新网络
     */
    public void refreshNoNetWork() {

    }

    //公共状态页
    public CommonNoNetWorkFragment mNoNetWorkFragment;


    private CommonNoNetWorkFragment.OnRetryListener getNoNetWorkCallback() {
        // A new listener is built for each offline pass. On retry it first repeats the network
        // check, then calls refreshNoNetWork whether or not the connection came back.
        return new CommonNoNetWorkFragment.OnRetryListener() {
            @Override
            public void onRetry() {
                refreshInitView();
                //刷新网络
                refreshNoNetWork();
            }
        };
    }

    private void initDefaultView(View contentView) {
        mCommonLoading = contentView.findViewById(R.id.cl_common_fragment_loading);
        FrameLayout flCommonFragmentContentWrapper = contentView.findViewById(R.id.fl_common_fragment_content_wrapper);
        // Inflated with no parent, and it must exist before refreshInitView decides what to show.
        mContentView = LayoutInflater.from(getActivity()).inflate(exInitDialogFragmentLayout(), null);
        flCommonFragmentContentWrapper.addView(mContentView);
        refreshInitView();
    }

    private void refreshInitView(){
        if(!NoNetworkFragmentManager.isNetworkAvailable(getActivity())){
            showNoNetwork(getNoNetWorkCallback());
        }else {
            if (null != mContentView) {
                // Restores content that an earlier offline pass hid.
                mContentView.setVisibility(View.VISIBLE);
            }
            if (null != mNoNetWorkFragment) {
                NoNetworkFragmentManager.Holder.INSTANCE.removeFragment(getChildFragmentManager(), mNoNetWorkFragment);
            }
            // Runs on the first online pass and again after each successful retry, so it must
            // tolerate repeated calls.
            exInitFragmentDialog(mContentView);
        }
    }

    private void showNoNetwork(CommonNoNetWorkFragment.OnRetryListener retryCallback) {
        if (null != mContentView) {
            mContentView.setVisibility(View.GONE);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // Unlike the activity base, detachFragment is called on every offline pass; from the
        // second pass on it gets the previous instance.
        mNoNetWorkFragment = NoNetworkFragmentManager.Holder.INSTANCE.detachFragment(fragmentManager, mNoNetWorkFragment);
        mNoNetWorkFragment.setRetryListener(retryCallback);
        // Placed in the dialog's own content wrapper through the child fragment manager, so it
        // lives and dies with this dialog.
        NoNetworkFragmentManager.Holder.INSTANCE.showFragment(R.id.fl_common_fragment_content_wrapper, fragmentManager, mNoNetWorkFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a container; window size comes from dialogFragmentWidth and
        // dialogFragmentHeight instead.
        View mainView = inflater.inflate(R.layout.common_fragment_base_layout, null);
        initDefaultView(mainView);
        return mainView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the view is put into the dialog; a request after
        // content is added throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = dialogFragmentWidth();
        int height = dialogFragmentHeight();
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so a destroyed view is not held past onDestroyView.
        if (null != mCommonLoading) {
            mCommonLoading = null;
        }
        if (null != mContentView) {
            mContentView = null;
        }
        // Clears child fragments, such as the no-network fragment, together with the view.
        ServiceFactory.clearFragments(getChildFragmentManager());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Position comes from the subclass, and size from the width and height hooks.
        windowParams.gravity = exInitFragmentDialogGravity();
        windowParams.width = dialogFragmentWidth();
        windowParams.height = dialogFragmentHeight();
        window.setAttributes(windowParams);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance from the manager in a separate transaction before showing it.
            // An IllegalStateException from either step is caught, and the dialog then does not
            // appear.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this);
            ft.commit();
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }
}
