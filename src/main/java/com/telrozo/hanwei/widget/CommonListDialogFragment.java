/*
 * Shows a list of strings from the fragment arguments in a RecyclerView and reports the position
 * of the tapped row. The caller stores a string array under "key_title" and a serializable
 * ConfirmDialogListener under "click_item_listener". onCreateView reads both, builds an
 * ItemAdapter and gives it a DialogListenerWrapper that wraps this fragment and the listener. Each
 * row with text gets an ItemClickAction that carries the adapter and the row's position.
 */
package com.telrozo.hanwei.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;

import app.main.widget.DialogListenerWrapper;
import app.main.widget.ItemClickAction;

import java.io.Serializable;

public class CommonListDialogFragment extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content is shown, and the
        // transparent window background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_common_list, container);
        // With no arguments, the layout is returned without an adapter, so no rows appear.
        if (getArguments() != null) {
            String[] items = getArguments().getStringArray("key_title");
            // The listener travels inside the arguments Bundle, which is why ConfirmDialogListener
            // implements Serializable.
            ConfirmDialogListener listener = (ConfirmDialogListener) getArguments().getSerializable("click_item_listener");
            RecyclerView itemRV = view.findViewById(R.id.view_common_list_dialog_item_rv);
            androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(getActivity());
            itemRV.setLayoutManager(linearLayoutManager);
            // Precondition: the host activity must be a BaseActivity, or this cast throws
            // ClassCastException.
            ItemAdapter itemAdapter = new ItemAdapter((BaseActivity) getActivity(), items);
            final DialogListenerWrapper listenerWrapper = new DialogListenerWrapper(this, listener);
            itemAdapter.listener = listenerWrapper;
            itemRV.setAdapter(itemAdapter);
        }
        return view;
    }

    /**
     * Subclasses supply onConfirm, which receives the index of the tapped row; being Serializable
     * lets an instance be stored in the arguments.
     */
    public static abstract class ConfirmDialogListener implements Serializable {
        public abstract void onConfirm(int position);
    }

    public static class ItemAdapter extends RecyclerView.Adapter {
        public BaseActivity activity;
        public String[] items;
        public OnItemClickListener listener;

        public ItemAdapter(BaseActivity activity, String[] items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null array counts as zero rows.
            return items == null ? 0 : items.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_common_list_dialog, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            String item = items[position];
            // A null or empty entry gets neither text nor a click listener.
            if (!TextUtils.isEmpty(item)) {
                viewHolder.textView.setText(item);
                viewHolder.textView.setOnClickListener(new ItemClickAction(this, position));
            }
            // Only the last row hides its divider, so the list ends without a trailing line.
            if (position == (items.length - 1)) {
                viewHolder.divider.setVisibility(View.GONE);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public View divider;

            public ItemViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.layout_common_text_item_menu_tv);
                divider = itemView.findViewById(R.id.layout_common_text_item_divider_v);
            }
        }

        /**
         * The adapter's listener field has this type; position is the adapter index of the tapped
         * row.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }
}
