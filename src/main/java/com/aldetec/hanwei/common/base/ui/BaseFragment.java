/*
 * Abstract fragment base that builds the shared frame used by the dialog base and passes the
 * inflated subclass layout to initContentView. It also tracks whether the user can see the
 * fragment. Hidden changes, pause/resume and the user-visible hint all feed dispatchVisibility.
 * That method ignores calls made before the view exists and calls that repeat the current state,
 * so onVisibilityChanged fires only on real changes. The host must be a BaseActivity, since
 * onAttach casts to it.
 */
package com.aldetec.hanwei.common.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.base.ui.nonetwork.CommonNoNetWorkFragment;
import com.aldetec.hanwei.common.widgets.loading.CommonLoading;

import app.util.ServiceFactory;
import app.ui.network.NoNetworkFragmentManager;
import widget.ui.CommonToast;

public abstract class BaseFragment extends Fragment {

    //宿主activity
    public BaseActivity activity;
    //commonToast
    public CommonToast commonToast;
    //全局加载的view
    public CommonLoading loadingView;
    //contentview
    public View contentView;
    //公共状态页
    public CommonNoNetWorkFragment noNetWorkFragment;
    //顶部浮层
    public View viewToTop;

    /**
     * The last state passed to onVisibilityChanged.
     */
    public boolean isVisibleToUser = false;
    public boolean isViewCreated = false;
    /**
     * Last value passed to setUserVisibleHint; onResume reads it only while the fragment is
     * hidden.
     */
    public boolean userVisibleHint = false;
    public boolean isHiddenFlag = false;
    /**
     * Set at the end of the first onResume, so that first resume dispatches nothing.
     */
    public boolean hasResumedOnce = false;

    public abstract int getLayoutId();

    public abstract void initContentView(View contentView);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a BaseActivity; both onAttach overloads set
        // the same field.
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    public void showCommonLoading() {
        if (loadingView != null && loadingView.getVisibility() == View.GONE) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideCommonLoading() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showCommonToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showCommonToast(message, null);
    }

    public void showCommonToast(String message, String time) {
        commonToast = new CommonToast(getActivity());
        commonToast.textView.setText(message);
        commonToast.setMessage(time);
        commonToast.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.common_fragment_base_layout, null);
        viewToTop = mainView.findViewById(R.id.iv_view_to_top);
        loadingView = mainView.findViewById(R.id.cl_common_fragment_loading);

        FrameLayout flCommonFragmentContentWrapper = mainView.findViewById(R.id.fl_common_fragment_content_wrapper);

        // Inflated with the host activity as context and no parent, so the XML root's layout
        // parameters are not applied.
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);

        flCommonFragmentContentWrapper.addView(contentView);

        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        if (noNetWorkFragment != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            NoNetworkFragmentManager.Holder.INSTANCE.removeFragment(manager, noNetWorkFragment);
        }

        // Runs before isViewCreated is set, so any dispatchVisibility call made during it is
        // dropped.
        initContentView(contentView);

        isViewCreated = true;

        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingView != null) {
            loadingView = null;
        }
        if (contentView != null) {
            contentView = null;
        }
        // Clears child fragments along with the view; loading and content references are released
        // first.
        ServiceFactory.clearFragments(this.getChildFragmentManager());
    }

    public void bindScrollToTop(RecyclerView target) {
        CommonUtils.setupScrollToTop(getContext(), target, viewToTop);
    }

    /**
     * Forwards only real changes. Before the view exists, or when isSeen equals the state already
     * dispatched, nothing happens.
     */
    public final void dispatchVisibility(boolean isSeen) {
        if (!isViewCreated) {
            return;
        }
        if (isSeen == isVisibleToUser) {
            return;
        }
        isVisibleToUser = isSeen;
        onVisibilityChanged(isVisibleToUser);
    }

    public void onVisibilityChanged(boolean isSeen) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHiddenFlag = hidden;
        // Hiding reports not seen and showing reports seen; the hidden flag is also kept for
        // onResume.
        dispatchVisibility(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause reports not seen; dispatchVisibility drops it if that state is already
        // current.
        dispatchVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume, hasResumedOnce is false, so nothing is dispatched and the
        // flag is set. On a later resume of a shown fragment, true is dispatched. While hidden,
        // true is dispatched only if the last user-visible hint was true.
        if (isHiddenFlag) {
            if (userVisibleHint) {
                if (hasResumedOnce) {
                    dispatchVisibility(true);
                }
            }
        } else {
            if (hasResumedOnce) {
                dispatchVisibility(true);
            }
        }
        hasResumedOnce = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisibleHint = isVisibleToUser;
        // The hint goes straight to dispatchVisibility, so it can report a change even while the
        // fragment is paused.
        dispatchVisibility(isVisibleToUser);
    }

}
