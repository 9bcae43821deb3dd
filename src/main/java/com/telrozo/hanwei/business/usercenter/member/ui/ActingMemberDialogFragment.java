/*
 * Shows the candidate accounts from a validation result in a bottom dialog and reports a choice
 * when the dialog closes. setUserList must be called before the view is built, because
 * exInitFragmentDialog hands the list to UserAdapter at that point. The adapter highlights the row
 * at selectedIndex, the first row at start, and each rebind of that row copies its position into
 * selectedPosition. Tapping a row moves the highlight, while tapping the row's container copies
 * the account id to the clipboard. The confirm button is wired to
 * ActingMemberDialogConfirmListener with this fragment, and every dismissal passes pendingResult
 * to the listener.
 */
package com.telrozo.hanwei.business.usercenter.member.ui;

import com.telrozo.hanwei.R;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import usercenter.member.ui.ActingMemberDialogConfirmListener;
import app.util.ServiceFactory;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.business.usercenter.member.model.ActingMemberValidatorBean;

import java.util.ArrayList;
import java.util.List;

public class ActingMemberDialogFragment extends BaseDialogFragment {
    /**
     * Set only in onBindViewHolder, so it trails the highlight until the highlighted row is bound
     * again.
     */
    public int selectedPosition;

    /**
     * Passed to the listener on every dismissal, including a tap outside. It stays null unless it
     * is assigned from outside this class, and the activity treats null or empty as no choice.
     */
    public String pendingResult;

    /**
     * Starts empty so an unset list shows no rows; setUserList replaces the reference, and the
     * adapter then shares that same list.
     */
    public List<ActingMemberValidatorBean.UserListBean> userList = new ArrayList<>();

    public UserAdapter adapter;
    public OnUserSelectListener listener;

    public void setListener(OnUserSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void exInitFragmentDialog(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UserAdapter();
        adapter.users = userList;

        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);

        AppCompatTextView subimtBtn = view.findViewById(R.id.commit);
        subimtBtn.setOnClickListener(new ActingMemberDialogConfirmListener(this));
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.mine_dialog_fragment_acting_select_user;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fully transparent window background lets the layout's own background show. Touching
        // outside dismisses the dialog, which still reports pendingResult.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Without a listener, the result is dropped.
        if (this.listener != null) {
            this.listener.onUserSelected(pendingResult);
        }
    }

    public void setUserList(List<ActingMemberValidatorBean.UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Uses one view type, so every holder is cast to UserViewHolder.
     */
    public class UserAdapter extends RecyclerView.Adapter {
        public List<ActingMemberValidatorBean.UserListBean> users;
        /**
         * Index of the highlighted row; 0 highlights the first row until the user taps another.
         */
        public int selectedIndex = 0;

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of a NullPointerException.
            return users != null ? users.size() : 0;

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UserViewHolder userHolder = (UserViewHolder) holder;

            userHolder.idText.setText(new StringBuilder("").append(users.get(position).getSubordinateUserId()).toString());
            userHolder.getContainer().setVisibility(View.VISIBLE);

            //设置用户选中状态
            if (position == selectedIndex) {
                holder.itemView.setBackgroundResource(R.drawable.mine_acting_select_user_item_bg_selected);
                ((UserViewHolder) holder).idText.setTextColor(Color.rgb(0xB8, 0x0A, 0x1C));
                ((UserViewHolder) holder).idText.setTypeface(null, Typeface.BOLD);
                ((UserViewHolder) holder).checkIcon.setVisibility(View.VISIBLE);
                ((UserViewHolder) holder).getIconImage().setImageResource(R.drawable.message_acting_icon_selected);
                ((UserViewHolder) holder).getLabelText().setTextColor(Color.rgb(0xB8, 0x0A, 0x1C));
                // Records the highlighted position in the fragment each time that row is bound.
                selectedPosition = position;
            } else {
                holder.itemView.setBackgroundResource(R.drawable.mine_acting_select_user_item_bg_normal);
                ((UserViewHolder) holder).idText.setTextColor(Color.rgb(0x66, 0x66, 0x66));
                ((UserViewHolder) holder).idText.setTypeface(null, Typeface.NORMAL);
                ((UserViewHolder) holder).checkIcon.setVisibility(View.GONE);
                ((UserViewHolder) holder).getIconImage().setImageResource(R.drawable.message_acting_icon_normal);
                ((UserViewHolder) holder).getLabelText().setTextColor(Color.rgb(0x99, 0x99, 0x99));
            }

            // Moving the highlight rebinds all rows, which restyles the old row and updates
            // selectedPosition.
            holder.itemView.setOnClickListener(v -> {
                selectedIndex = position;
                notifyDataSetChanged();
            });
            ((UserViewHolder) holder).getContainer().setOnClickListener(v -> {
                // Copies the id as decimal text and confirms with a toast. The container's own
                // click listener takes the tap, so the highlight does not move.
                ServiceFactory.copyToClipboard("" + users.get(position).getSubordinateUserId(), getActivity());
                showCommonToast(getString(R.string.acting_start_talk));
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_acting_select_user_item, parent, false);

            return new UserViewHolder(convertView);
        }

        public class UserViewHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView idText;

            public IconFontTextView checkIcon;
            public LinearLayout container;
            public ImageView iconImage;
            public TextView labelText;

            public UserViewHolder(View itemView) {
                super(itemView);

                idText = itemView.findViewById(R.id.id_text);
                checkIcon = itemView.findViewById(R.id.check_icon);
                container = itemView.findViewById(R.id.start_talk_container);
                iconImage = itemView.findViewById(R.id.start_talk_icon);
                labelText = itemView.findViewById(R.id.start_talk);
            }

            public LinearLayout getContainer() {
                return container;
            }

            public ImageView getIconImage() {
                return iconImage;
            }

            public TextView getLabelText() {
                return labelText;
            }
        }

    }

    public interface OnUserSelectListener {
        /**
         * The activity parses this string as a position in the list, not as an account id.
         */
        void onUserSelected(String id);
    }
}
