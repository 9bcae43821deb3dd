/*
 * Error listener that, on any failure, calls WeldeLixListActivity.setupPagesOf on its host
 * activity with false, ignoring the error, code and message.
 */
package app.weldelix.list.binding;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.ui.WeldeLixListActivity;

public class WeldeLixFailureCallback implements BaseViewModel.OnErrorListener {
    public final WeldeLixListActivity hostActivity;

    public WeldeLixFailureCallback(WeldeLixListActivity instance) {
        hostActivity = instance;
    }

    @Override
    public void onError(Throwable e, int errorCode, String msg) {
        WeldeLixListActivity.setupPagesOf(hostActivity, false);
    }
}
