/*
 * Error callback for requests started by the clear action; it hides the loading indicator on the
 * owner's activity and shows the error message passed in.
 */
package business.beldavo.listeners;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

/**
 * 动作请求错误回调
 */

public class RequestErrorHandler implements BaseViewModel.OnErrorListener {

    public final CartClearCallback owner;

    public RequestErrorHandler(CartClearCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e, int code, String msg) {
        owner.activity.hideCommonLoading();
        owner.activity.showMessage(msg);
    }

}
