/*
 * Shows a centered dialog that lists progress entries in a RecyclerView, one row per entry with
 * its bound name and mobile number. The caller builds it with a type and passes the list through
 * setProgressList. The base dialog class then asks for the layout, gravity and size, and calls
 * exInitFragmentDialog to fill the view. That method sets the title from type and wires the
 * adapter, whose row clicks go to ViewProgressListItemClickListener along with the row position.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.s.CommonUtils;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.model.HpvBean;

import app.util.ServiceFactory;

import hpv.ui.ViewProgressListItemClickListener;
import hpv.ui.ViewProgressListListener;

import java.util.List;

public class ViewProgressListDialogFragment extends BaseDialogFragment {
    public TextView titleView;
    /**
     * A value of 1 selects one fixed title in exInitFragmentDialog, and any other value selects
     * the other.
     */
    public int type;
    /**
     * This list is read once in exInitFragmentDialog, so setProgressList must run before the view
     * is built. The adapter keeps this same list reference, so a later setProgressList call never
     * reaches it.
     */
    public List<HpvBean.ListBean> progressList;

    public OnItemClickListener itemClickListener;

    public void setItemClickListener(
            OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(DialogFragment dialogFragment, int main);
    }

    public ViewProgressListDialogFragment(int type) {
        this.type = type;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_view_progress_list;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int dialogFragmentWidth() {
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
        // * 8 = 8640, then 8640 / 10 = 864. Writing 8 / 10 first would give 0.
        return ServiceFactory.getScreenWidth(getContext()) * 8 / 10;
    }

    @Override
    public int dialogFragmentHeight() {
        // Half the screen height: for example, 2340 * 5 / 10 = 1170 pixels.
        return ServiceFactory.getScreenHeight(getContext()) * 5 / 10;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        titleView = view.findViewById(R.id.title);
        if (type == 1) {
            titleView.setText("我的报告");
        } else {
            titleView.setText("查看进度");
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast requires the host activity to be a BaseActivity, which the adapter uses to
        // inflate its rows.
        ProgressListAdapter adapter = new ProgressListAdapter(((BaseActivity) getActivity()), progressList);
        recyclerView.setAdapter(adapter);
        // The listener receives this dialog. The assignment compiles because
        // ViewProgressListListener is an ItemClickListener.
        adapter.itemClickListener = new ViewProgressListListener(this);
    }

    public void setProgressList(List<HpvBean.ListBean> progressList) {
        this.progressList = progressList;
    }

    /**
     * A raw adapter with a single row type: onCreateViewHolder always builds an ItemViewHolder,
     * which is why onBindViewHolder can cast without checking.
     */
    public static class ProgressListAdapter extends RecyclerView.Adapter {
        public interface ItemClickListener {

        }

        public ItemClickListener itemClickListener;

        public BaseActivity activity;
        public List<HpvBean.ListBean> items;

        public ProgressListAdapter(BaseActivity activity, List<HpvBean.ListBean> items) {
            this.activity = activity;
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(activity).inflate(R.layout.adapter_view_progress_list_item, viewGroup, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ItemViewHolder holder = ((ItemViewHolder) viewHolder);
            holder.mobileView.setText(items.get(i).getBindMobile() + "");
            holder.nameView.setText(items.get(i).getBindName());
            // Each bind creates a new listener that captures this adapter and the position i at
            // bind time.
            holder.container.setOnClickListener(new ViewProgressListItemClickListener(this, i));
        }

        @Override
        public int getItemCount() {
            // The row count comes from CommonUtils.sizeOf applied to the list given to the
            // constructor.
            return CommonUtils.sizeOf(items);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView nameView;
            public TextView mobileView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                nameView = itemView.findViewById(R.id.name);
                mobileView = itemView.findViewById(R.id.mobile);
                TextView goView = itemView.findViewById(R.id.go);
            }
        }

    }
}
