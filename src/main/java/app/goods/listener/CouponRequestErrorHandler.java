/*
 * Error listener for the coupon dialog's requests. On any failure it hides loading, shows the
 * empty view and hides the list; the error, code and message it receives are not used.
 */
package app.goods.listener;

import android.view.View;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.goods.goodsdetail.addition.ui.CouponListDialogFragment;

public class CouponRequestErrorHandler implements BaseViewModel.OnErrorListener {

    public final CouponListDialogFragment fragment;

    public CouponRequestErrorHandler(CouponListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e, int errorCode, String msg) {
        fragment.hideCommonLoading();
        fragment.emptyView.setVisibility(View.VISIBLE);
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
