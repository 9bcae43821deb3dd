/*
 * RecyclerView adapter that renders HPV report list rows. Each row shows a status area or a
 * completed area depending on detector status, HPV and methylation result tags, an optional
 * conclusion, the bind time and the detector code. The owner assigns items and itemClickListener
 * directly, and the item count comes from CommonUtils.sizeOf over that list. onCreateViewHolder
 * inflates report_list_item, and the nested holder caches its views. A click on a row's click area
 * reports the bound position to the listener.
 */
package hpv.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.model.ReportListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import common.rx.RxHelper;

public class HpvReportListAdapter extends RecyclerView.Adapter {

    /**
     * Assigned by the owner. onBindViewHolder indexes it directly, so it must be set before the
     * first bind, and the adapter must be notified after it is replaced.
     */
    public List<ReportListBean> items;

    public Context context;

    /**
     * Optional; when null, row clicks do nothing.
     */
    public OnItemClickListener itemClickListener;

    public HpvReportListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CommonUtils.sizeOf(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because this adapter's onCreateViewHolder only ever creates
        // ReportListViewHolder.
        ReportListViewHolder viewHolder = (ReportListViewHolder)holder;

        ReportListBean reportListBean = items.get(position);
        // Any detector status other than 5 shows the status area with the track icon; exactly 5
        // shows the completed area with its own icon. Both branches set both layouts and the icon,
        // so a recycled row never keeps the previous row's state.
        if (reportListBean.getDetectorStatus()!= 5)
        {
            viewHolder.statusLayout.setVisibility(View.VISIBLE);
            viewHolder.completedLayout.setVisibility(View.GONE);
            //显示图标
            viewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hpv_close_track_2));
        }
        else
        {
            viewHolder.statusLayout.setVisibility(View.GONE);
            viewHolder.completedLayout.setVisibility(View.VISIBLE);
            viewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.report_list_organ));
        }
        //判断hpv检测结果
        // The result colours are blank in this source and Color.parseColor("") throws, so those
        // rows keep the layout's text colour.
        if (reportListBean.getHpvResult().equals(""))
        {
            viewHolder.hpvResultView.setText("");
            viewHolder.hpvResultLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.report_list_tag));
        }
        else
        {
            if (reportListBean.getHpvResult().equals(""))
            {
                viewHolder.hpvResultView.setText("");
                viewHolder.hpvResultLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.hpv_result_tag_5));
            }
            else
            {
                viewHolder.hpvResultView.setText("");
                viewHolder.hpvResultLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.report_list_tag));
            }
        }
        //判断甲基化检测结果
        if (reportListBean.getMethylationResult().equals(""))
        {
            viewHolder.methylationView.setText("");
            viewHolder.methylationLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.report_list_tag));
        }
        else
        {
            if (reportListBean.getMethylationResult().equals(""))
            {
                viewHolder.methylationView.setText("");
                viewHolder.methylationView.setTextColor(ContextCompat.getColor(context, R.color.hpv_result_color_9));
                viewHolder.methylationLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.hpv_result_tag_10));
            }
            else if (reportListBean.getMethylationResult().equals(""))
            {
                viewHolder.methylationView.setText("");
                viewHolder.methylationView.setTextColor(ContextCompat.getColor(context, R.color.hpv_result_color_5));
                viewHolder.methylationLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.hpv_result_tag_5));
            }
            else
            {
                viewHolder.methylationView.setText("");
                viewHolder.methylationLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.report_list_tag));
            }
        }
        //设置结论
        if (!CommonUtils.isEmptyString(reportListBean.getConclusionDescription()))
        {
            viewHolder.conclusionView.setVisibility(View.VISIBLE);
            viewHolder.conclusionView.setText(reportListBean.getConclusionDescription());
        }
        else
        {
            viewHolder.conclusionView.setVisibility(View.GONE);
        }
        //设置绑定时间
        viewHolder.timeView.setText(new SimpleDateFormat("").format(new Date(reportListBean.getBindTime()*1000L)));
        //设置检测器编码
        viewHolder.codeView.setText( RxHelper.newBuilder("").append(reportListBean.getDetectorCode()).toString());
        //设置item点击
        viewHolder.clickLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.report_list_item, viewGroup, false);
        return new ReportListViewHolder(view);
    }

    /**
     * Inner holder that looks up each row view once per inflated layout, so binds only set values.
     */
    public class ReportListViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout statusLayout;
        public LinearLayout clickLayout;
        public RelativeLayout completedLayout;
        public TextView conclusionView;//结论
        public TextView timeView;//时间
        public TextView codeView;//检测器编码

        public LinearLayout hpvResultLayout;
        public TextView hpvResultView;//hpv
        public LinearLayout methylationLayout;
        public TextView methylationView;//甲基
        public ImageView statusIcon;//图标

        public ReportListViewHolder(View view) {
            super(view);

            statusLayout   =  view.findViewById(R.id.report_list_status_layout);
            clickLayout      = view.findViewById(R.id.report_list_click_layout);
            completedLayout =  view.findViewById(R.id.report_list_completed_layout);
            conclusionView =  view.findViewById(R.id.report_list_conclusion);
            timeView = view.findViewById(R.id.report_list_time);
            codeView = view.findViewById(R.id.report_list_code);

            hpvResultLayout  =  view.findViewById(R.id.report_list_hpv_layout);
            hpvResultView = view.findViewById(R.id.report_list_hpv_result);
            methylationLayout = view.findViewById(R.id.report_list_methylation_layout);
            methylationView = view.findViewById(R.id.report_list_methylation_result);
            statusIcon = view.findViewById(R.id.report_list_status_icon);//所有状态的图标
        }
    }

    /**
     * Row click callback; the position passed is the index into items at the time the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
