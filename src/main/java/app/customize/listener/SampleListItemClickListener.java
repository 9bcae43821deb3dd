package app.customize.listener;

import android.view.View;
import android.widget.AdapterView;

import com.telrozo.hanwei.business.customize.ui.CustomizeGoodsListActivity;
import com.telrozo.hanwei.business.customize.ui.CustomizeSampleListDialogFragment;

public class SampleListItemClickListener implements AdapterView.OnItemClickListener {
    public final CustomizeSampleListDialogFragment fragment;

    public SampleListItemClickListener(CustomizeSampleListDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With a listener set, it must be a CustomizeGoodsListActivity.SampleSelectListener. Its
     * dialog is dismissed first, then its activity selects the sample code at the tapped position of
     * its own sampleList.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        CustomizeSampleListDialogFragment.SampleSelectCallback selectListener = this.fragment.listener;
        if (selectListener != null) {
            CustomizeGoodsListActivity.SampleSelectListener callback = (CustomizeGoodsListActivity.SampleSelectListener) selectListener;
            callback.dialog.dismiss();
            CustomizeGoodsListActivity activity = callback.activity;
            activity.selectSample(activity.sampleList.get(position).getSampleCode());
        }
    }
}
