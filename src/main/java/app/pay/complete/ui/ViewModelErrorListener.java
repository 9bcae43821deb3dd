/*
 * Handles lottery view model errors by closing the activity's lottery dialog, reached through the
 * LotteryViewListener host, then showing the error message.
 */
package app.pay.complete.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;

public class ViewModelErrorListener implements BaseViewModel.OnErrorListener {
    public final LotteryViewListener host;

    public ViewModelErrorListener(LotteryViewListener host) {
        this.host = host;
    }

    @Override
    public void onError(Throwable e, int code, String msg) {

        this.host.activity.lotteryDialog.dismiss();
        this.host.activity.showMessage(msg);
    }
}
