/*
 * Submit listener for the phone-code dialog that keeps the dialog fragment and the report
 * parameters it was built with. It declares no methods of its own and does not store the activity.
 */
package hpv.ui;

import com.telrozo.hanwei.business.elneRia.model.ReportParametersBean;
import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;
import com.telrozo.hanwei.business.elneRia.ui.ViewProgressPhoneCodeDialogFragment;

public class ViewProgressPhoneCodeListener implements ViewProgressPhoneCodeDialogFragment.SubmitListener {

    public final ViewProgressPhoneCodeDialogFragment fragment;
    public final ReportParametersBean reportParameters;

    public ViewProgressPhoneCodeListener(ElneRiaActivity activity, ViewProgressPhoneCodeDialogFragment fragment, ReportParametersBean reportParameters) {
        this.fragment = fragment;
        this.reportParameters = reportParameters;
    }
}
