/*
 * RecyclerView adapter that draws a vertical timeline of detection progress steps from AdvanceBean
 * items. Each row shows the step text and date, then styles itself by the step's state flag. Flags
 * 0 to 3 each choose the text colour, icons, connector visibility and line background, while a
 * flag outside that range sets only text and date. In those four states, the last row's bottom
 * connector is hidden. The owner assigns items directly, and rows are inflated from
 * report_advance_item.
 */
package hpv.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import b.s.CommonUtils;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.model.AdvanceBean;

import java.util.List;

public class ReportAdvanceAdapter extends RecyclerView.Adapter {

    public List<AdvanceBean> items;
    public Context context;

    public ReportAdvanceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return CommonUtils.sizeOf(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AdvanceViewHolder viewHolder = (AdvanceViewHolder)holder;
        // The bound item is read from items directly, so items must be assigned before the first
        // bind.
        AdvanceBean item = items.get(position);
        viewHolder.stateView.setText(item.getStateStr());
        viewHolder.dateView.setText(item.getStateDate());

        // Flag 0 shows the top connector, check icon and date, hides the state icon, uses heavy_11
        // text and the white line shape.
        if (item.getStateFlag() == 0) {
            // position equal to size minus one marks the last row: with 4 items that is position
            // 3, whose bottom line is hidden.
            if (items.size()-1 == position)
            {
                //设置最后部分的线条
                viewHolder.bottomLine.setVisibility(View.GONE);
            }
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.heavy_11));
            viewHolder.stateIcon.setVisibility(View.GONE);
            viewHolder.bottomLine.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_report_advance_white));

            viewHolder.dateView.setVisibility(View.VISIBLE);
            viewHolder.checkIcon.setVisibility(View.VISIBLE);

        } else if (item.getStateFlag() == 1) {

            if (items.size()-1 == position)
            {
                //设置最后部分的线条
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            viewHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.result_color));
            viewHolder.stateView.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circulation_green));
            viewHolder.bottomLine.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_report_advance_white));

            viewHolder.topLine.setVisibility(View.GONE);

            viewHolder.dateView.setVisibility(View.VISIBLE);
            viewHolder.checkIcon.setVisibility(View.GONE);

        } else if (item.getStateFlag() == 2) {

            if (items.size()-1 == position)
            {
                //设置最后部分的线条
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            viewHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.result_color));
            viewHolder.stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked));
            viewHolder.bottomLine.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_report_advance_geay));

            viewHolder.dateView.setVisibility(View.VISIBLE);


            viewHolder.topLine.setVisibility(View.GONE);

        } else if (item.getStateFlag() == 3) {

            if (items.size()-1 == position)
            {
                //设置最后部分的线条
                viewHolder.bottomLine.setVisibility(View.GONE);
            }

            viewHolder.stateView.setTextColor(ContextCompat.getColor(context, R.color.result_color));
            viewHolder.stateView.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circulation_red));
            viewHolder.bottomLine.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_report_advance_white));

            viewHolder.dateView.setVisibility(View.GONE);
            viewHolder.checkIcon.setVisibility(View.GONE);

            viewHolder.topLine.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_advance_item, viewGroup, false);
        return new AdvanceViewHolder(view);
    }

    /**
     * Static nested holder that caches six views; base_layout serves as the bottom connector line
     * and base_layout_top as the top one.
     */
    public static class AdvanceViewHolder extends RecyclerView.ViewHolder {

        public TextView stateView;
        public TextView dateView;
        public AppCompatImageView checkIcon;
        public AppCompatImageView stateIcon;
        public View bottomLine;
        public View topLine;

        public AdvanceViewHolder(View view) {
            super(view);

            stateView =  view.findViewById(R.id.state);
            dateView =   view.findViewById(R.id.date);
            stateIcon = view.findViewById(R.id.state_icon);
            bottomLine = view.findViewById(R.id.base_layout);
            checkIcon = view.findViewById(R.id.state_check_icon);
            topLine  = view.findViewById(R.id.base_layout_top);
        }
    }
}
