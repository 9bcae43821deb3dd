/*
 * Handles a failed bargain list request for BargainListActivity by ending the pull-to-refresh and
 * then either hiding the loading view or marking load-more as failed.
 */
package com.telrozo.hanwei.business.bargain.bargainlist.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

public class LoadCallback implements BaseViewModel.OnErrorListener {
    public final BargainListActivity activity;
    public final boolean showLoading;

    public LoadCallback(BargainListActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void onError(Throwable exception, int code, String errorMsg) {
        // Refresh is finished for both kinds of request; only the next step depends on
        // showLoading.
        activity.refreshLayout.finishRefresh();
        if (showLoading) {
            activity.hideCommonLoading();
        } else
            activity.adapter.loadMoreFail();
    }

}
