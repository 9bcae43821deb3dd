/*
 * Error listener for the elneRia screen. Its constructor keeps no reference and its onError does
 * nothing with the error details.
 */
package hpv.ui;

import com.aldetec.hanwei.common.base.viewmodel.BaseViewModel;
import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;

public class ElneRiaErrorHandler implements BaseViewModel.OnErrorListener {

    public ElneRiaErrorHandler(ElneRiaActivity activity) {
    }

    @Override
    public void onError(Throwable throwable, int i, String s) {
    }
}
