/*
 * Draws a delivery-tracking timeline in which each row shows one history entry's status and time.
 * updateData must supply the data first; until then the list is null and the adapter reports no
 * rows. onBindViewHolder picks a layout by position. The first row uses the theme colour and, when
 * isSign is 1, swaps the timeline container for a signed icon and text. The last row drops its
 * lower connector, and every other row shows a dot with connectors above and below.
 */
package app.order.logistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.order.logistics.model.OrderLogisticsDetailBean;

import java.util.List;

/**
 * 功能描述：快递历史
 */
public class ExpressHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Compared only with 1; any other value draws the first row as unsigned.
     */
    public int isSign;
    public List<OrderLogisticsDetailBean.ExpressHistoryBean> expressHistory;

    public ExpressHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * data must be non-null. Both fields are replaced together, and notifyDataSetChanged rebinds
     * every row because the signed flag changes how row 0 looks even when the list does not.
     */
    public void updateData(OrderLogisticsDetailBean data) {
        this.isSign = data.getIsSign();
        this.expressHistory = data.getExpressHistory();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return expressHistory == null ? 0 : expressHistory.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns ExpressHistoryViewHolder, so this cast holds.
        ExpressHistoryViewHolder viewHolder = (ExpressHistoryViewHolder) holder;
        viewHolder.statusText.setText(expressHistory.get(position).getStatus());
        viewHolder.timeText.setText(expressHistory.get(position).getTime());
        if (position == 0) {
            if (isSign == 1) {
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.signIcon.setVisibility(View.VISIBLE);
                viewHolder.signedText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.signIcon.setVisibility(View.GONE);
                viewHolder.signedText.setVisibility(View.GONE);
                // The dot is made INVISIBLE rather than GONE so it keeps its space while
                // firstMarker is shown in its place. The top line is removed because nothing sits
                // above the first row.
                viewHolder.dot.setVisibility(View.INVISIBLE);
                viewHolder.topLine.setVisibility(View.GONE);
                viewHolder.firstMarker.setVisibility(View.VISIBLE);

                // A one-entry list makes row 0 also the last. With size 1, 0 == 1 - 1, so the
                // bottom line is hidden and does not run past the only entry.
                if (position == expressHistory.size() - 1) {
                    viewHolder.bottomLine.setVisibility(View.GONE);
                } else {
                    viewHolder.bottomLine.setVisibility(View.VISIBLE);
                }
            }
            // Both signed and unsigned first rows use the theme colour, which sets the first entry
            // apart from the rest.
            viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
            viewHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.color_theme));
        } else if (position == expressHistory.size() - 1) {
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.signIcon.setVisibility(View.GONE);
            viewHolder.signedText.setVisibility(View.GONE);
            viewHolder.bottomLine.setVisibility(View.GONE);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.dot.setVisibility(View.VISIBLE);
            viewHolder.firstMarker.setVisibility(View.GONE);
            viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_normal));
            viewHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.text_color_normal));
        } else {
            // Views are recycled, so each branch sets every visibility and colour again. Without
            // this, a holder last used for row 0 would keep its theme colour or hidden container.
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.signIcon.setVisibility(View.GONE);
            viewHolder.signedText.setVisibility(View.GONE);
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.dot.setVisibility(View.VISIBLE);
            viewHolder.firstMarker.setVisibility(View.GONE);
            viewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color_normal));
            viewHolder.timeText.setTextColor(ContextCompat.getColor(context, R.color.text_color_normal));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_express_history, viewGroup, false);
        return new ExpressHistoryViewHolder(view);
    }

    public class ExpressHistoryViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public IconFontTextView signIcon;

        public View topLine;
        public View firstMarker;
        public View dot;
        public View bottomLine;

        public TextView signedText;
        public TextView statusText;
        public TextView timeText;

        public ExpressHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);

            signIcon = itemView.findViewById(R.id.sign_icon);

            topLine = itemView.findViewById(R.id.top_line);
            firstMarker = itemView.findViewById(R.id.first_dot);
            dot = itemView.findViewById(R.id.dot);
            bottomLine = itemView.findViewById(R.id.bottom_line);

            signedText = itemView.findViewById(R.id.signed_text);
            statusText = itemView.findViewById(R.id.status_text);
            timeText = itemView.findViewById(R.id.time_text);

        }
    }
}
