/*
 * Shows savings records in a RecyclerView, one item_economize_record row per entry in records,
 * with order number, pay time, a sign prefix and a formatted total. The adapter has no method to
 * change the list, so callers fill or replace the public records field and notify the adapter
 * themselves. onCreateViewHolder inflates a row and caches its text views in RecordViewHolder, and
 * onBindViewHolder fills them by position.
 */
package usercenter.economize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.economize.model.EconomizeRecordBean;

import app.util.ServiceFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EconomizeRecordAdapter extends RecyclerView.Adapter{
    public Context context;

    public List<EconomizeRecordBean.ListBean> records = new ArrayList<>();

    public EconomizeRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The field is public and can be reassigned, so a null list is treated as empty rather
        // than dereferenced.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        recordViewHolder.orderNoText.setText(context.getString(R.string.economize_record_order_no, records.get(position).getOno()));
        // A new formatter per bind avoids sharing SimpleDateFormat, which is not thread-safe;
        // multiplying by 1000L below makes the milliseconds a long, so a seconds value such as
        // 2,000,000,000 becomes 2,000,000,000,000 without int overflow.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // pay time is given in seconds
        recordViewHolder.timeText.setText(sdf.format(records.get(position).getPayTime() * 1000L));
        // TextUtils.isEmpty covers both null and an empty string, and either falls back to a plus
        // sign; any other prefix is shown exactly as received.
        if (TextUtils.isEmpty(records.get(position).getTotalPrefix())) {
            recordViewHolder.totalPrefixText.setText("+");
        } else {
            recordViewHolder.totalPrefixText.setText(records.get(position).getTotalPrefix());
        }
        // Passes 13f for both size arguments, so the total is rendered at one uniform size.
        recordViewHolder.totalText.setText(ServiceFactory.formatAmount(context, records.get(position).getTotal(), 13f, 13f));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                                        .inflate(R.layout.item_economize_record, parent, false);
        return new RecordViewHolder(itemView);
    }

    /**
     * Looks up the four text views once when the row is created, so each bind only sets text
     * instead of searching the view tree again.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView orderNoText;
        public TextView totalPrefixText;
        public TextView totalText;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.economize_record_time);
            orderNoText = itemView.findViewById(R.id.economize_record_order_no);
            totalPrefixText = itemView.findViewById(R.id.economize_record_total_prefix);
            totalText = itemView.findViewById(R.id.economize_record_total);
        }
    }
}
