/*
 * Detector selection handler that opens the HPV progress screen through ARouter, passing the
 * chosen detector's code as the detector_code extra. The position indexes the list given at
 * construction, whose elements must be ReportListBean; the activity argument is not kept.
 */
package hpv.ui;

import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.business.elneRia.model.ReportListBean;
import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;
import com.telrozo.hanwei.business.elneRia.ui.SelectDetectorDialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class SelectDetectorListener implements SelectDetectorDialogFragment.OnDetectorSelectListener {

    public final List detectors;

    public SelectDetectorListener(ElneRiaActivity activity, List detectors) {
        this.detectors = detectors;
    }

    @Override
    public void onDetectorSelect(DialogFragment dialog, int position) {
        ARouter.getInstance().build("/view/hpvViewProgress")
                .withString("detector_code", ((ReportListBean) detectors.get(position)).getDetectorCode())
                .navigation();
    }
}
