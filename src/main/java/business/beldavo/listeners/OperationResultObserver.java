/*
 * Reacts to any operation result by hiding the loading indicator and handing control to the
 * activity's static onOperationResult; the BaseBean contents are not read here.
 */
package business.beldavo.listeners;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.ui.BeldaVoListActivity;

/**
 * 操作结果观测
 */

public class OperationResultObserver implements Observer<BaseBean> {

    public final BeldaVoListActivity activity;

    public OperationResultObserver(BeldaVoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable BaseBean baseBean) {
        activity.hideCommonLoading();
        BeldaVoListActivity.onOperationResult(activity);
    }

}
