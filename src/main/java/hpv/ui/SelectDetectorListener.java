package hpv.ui;

import androidx.fragment.app.DialogFragment;

import com.telrozo.hanwei.business.elneRia.model.ReportListBean;
import com.telrozo.hanwei.business.elneRia.ui.ElneRiaActivity;
import com.telrozo.hanwei.business.elneRia.ui.SelectDetectorDialogFragment;

import e.a.a.a.b.a_2;

import java.util.List;

public class SelectDetectorListener implements SelectDetectorDialogFragment.OnDetectorSelectListener {

    public final List detectors;

    public SelectDetectorListener(ElneRiaActivity activity, List detectors) {
        this.detectors = detectors;
    }

    @Override
    public void onDetectorSelect(DialogFragment dialog, int position) {
        a_2.a().a("/view/hpvViewProgress")
                .withString("detector_code", ((ReportListBean) detectors.get(position)).getDetectorCode())
                .navigation();
    }
}
