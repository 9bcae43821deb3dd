/*
 * Error listener whose constructor stores nothing and whose onError takes no action, so failures
 * reported to it end here.
 */
package hpv.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;

public class ElneRiaErrorCallback implements BaseViewModel.OnErrorListener {

    public ElneRiaErrorCallback(ElneRiaActivity activity) {
    }

    @Override
    public void onError(Throwable throwable, int i, String s) {
    }
}
