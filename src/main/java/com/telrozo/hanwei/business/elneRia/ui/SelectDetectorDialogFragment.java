/*
 * Centred dialog that lists detectors, one row per ReportListBean, showing its detector code and
 * bind time. setDetectors should be called before exInitFragmentDialog runs, since that method
 * hands the list reference to a new DetectorAdapter; a later call replaces the field but not the
 * adapter's list. Row taps go to a SelectDetectorItemClickListener built with the adapter and the
 * row position. The adapter's itemClickListener is a SelectDetectorDialogRef wrapping this dialog.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.model.ReportListBean;

import app.util.ServiceFactory;
import hpv.ui.SelectDetectorDialogRef;
import hpv.ui.SelectDetectorItemClickListener;

import java.util.List;

/**
 * @Description: Detector Selection
 */
public class SelectDetectorDialogFragment extends BaseDialogFragment {
    /**
     * Used for the list's layout manager, while sizing uses getActivity() and the adapter uses
     * getContext().
     */
    public BaseActivity activity;
    public List<ReportListBean> detectors;
    public OnDetectorSelectListener listener;
    public RecyclerView detectorRecycler;

    /**
     * Receives the dialog and the zero-based adapter position of the tapped row, so the caller can
     * index its own detector list.
     */
    public interface OnDetectorSelectListener {
        void onDetectorSelect(DialogFragment dialog, int position);
    }


    public SelectDetectorDialogFragment(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnDetectorSelectListener(OnDetectorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }


    @Override
    public int dialogFragmentHeight() {
        // The height is 40% of the screen: a 2000 px screen gives 2000 * 4 / 10 = 800 px.
        return ServiceFactory.getScreenHeight(getActivity()) * 4 / 10;
    }


    @Override
    public int dialogFragmentWidth() {
        // The width is 80% of the screen: a 1080 px screen gives 1080 * 8 / 10 = 864 px.
        return ServiceFactory.getScreenWidth(getActivity()) * 8 / 10;
    }


    @Override
    public void exInitFragmentDialog(View rootView) {

        detectorRecycler = rootView.findViewById(R.id.rv_detectors);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        detectorRecycler.setLayoutManager(manager);
        // getContext() is cast to BaseActivity, so the dialog must be hosted by one or this cast
        // throws ClassCastException.
        DetectorAdapter adapter = new DetectorAdapter((BaseActivity) getContext(), detectors);
        detectorRecycler.setAdapter(adapter);
        // Set after setAdapter, which is fine because clicks can only arrive once rows are shown.
        adapter.itemClickListener = new SelectDetectorDialogRef(this);

    }


    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_fragment_select_detector;
    }

    public void setDetectors(List<ReportListBean> detectors) {
        this.detectors = detectors;
    }

    /**
     * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast each holder to
     * DetectorViewHolder itself.
     */
    public static class DetectorAdapter extends RecyclerView.Adapter {

        public BaseActivity context;
        public List<ReportListBean> detectors;
        public OnItemClickListener itemClickListener;

        public DetectorAdapter(BaseActivity context, List<ReportListBean> detectors) {
            this.context = context;
            this.detectors = detectors;
        }

        @Override
        public int getItemCount() {
            // Row count comes from CommonUtils.sizeOf applied to the list this adapter was built
            // with.
            return CommonUtils.sizeOf(detectors);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            DetectorViewHolder viewHolder = (DetectorViewHolder) holder;
            viewHolder.detectorCodeText.setText(detectors.get(position).getDetectorCode());
            // Concatenating with "" passes the bind time as text rather than to a setText overload
            // such as setText(int), which would treat a number as a string resource id.
            viewHolder.bindTimeText.setText("" + detectors.get(position).getBindTime());
            // A new listener is created on each bind and captures the position at bind time. Rows
            // moved without rebinding would report their old position.
            viewHolder.itemView.setOnClickListener(new SelectDetectorItemClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent means the item root's layout_* attributes are not
            // applied as RecyclerView layout params.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_detector_list, null);
            return new DetectorViewHolder(itemView);
        }

        /**
         * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
         */
        public class DetectorViewHolder extends RecyclerView.ViewHolder {
            public TextView detectorCodeText;
            public TextView bindTimeText;

            public DetectorViewHolder(View itemView) {
                super(itemView);
                detectorCodeText = itemView.findViewById(R.id.tv_detectorCode);
                bindTimeText = itemView.findViewById(R.id.tv_bindTime);
            }
        }

        public interface OnItemClickListener {
        }
    }
}
