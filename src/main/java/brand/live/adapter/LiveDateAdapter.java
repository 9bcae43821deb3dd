package brand.live.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.brand.model.LiveDateBean;

import common.rx.RxHelper;
import b.s.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a row of live-schedule date cells. Placeholder entries (type 1) show blank. Entries with
 * id 0 use a configurable small colour, and other entries use bold dark 14sp text. The caller
 * fills the public dates list and sets the colour.
 */
public class LiveDateAdapter extends RecyclerView.Adapter {
    public List<LiveDateBean> dates = new ArrayList<>();
    public String textColor;

    /**
     * An invalid colour string falls back to black, and the adapter then rebinds every cell so
     * existing rows pick up the change.
     */
    public void setDefaultTextColor(String textColor) {
        if (!CommonUtils.isColor(textColor)) {
            textColor = "#000000";
        }
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DateViewHolder viewHolder = (DateViewHolder) holder;
        // This text is always overwritten by one of the branches below.
        viewHolder.dateView.setText(String.valueOf(dates.get(position).getDate()));
        if (dates.get(position).getType() == 1) {
            viewHolder.dateView.setText("");
        } else {
            // textColor starts null, so setDefaultTextColor has to be called before any id-0 entry
            // binds; otherwise Color.parseColor throws.
            if (dates.get(position).getId() == 0) {
                viewHolder.dateView.setText(String.valueOf(dates.get(position).getDate()));
                viewHolder.dateView.setTextColor(Color.parseColor(textColor));
                viewHolder.dateView.setTextSize(11);
            } else {
                viewHolder.dateView.setText(String.valueOf(dates.get(position).getDate()));
                viewHolder.dateView.setTextColor(ContextCompat.getColor(viewHolder.dateView.getContext(), R.color.c_333333));
                viewHolder.dateView.setTextSize(14);
                viewHolder.dateView.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = RxHelper.inflate(parent, R.layout.live_rv_date, parent, false);
        return new DateViewHolder(view);
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}
