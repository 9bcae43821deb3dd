/*
 * Shows a bottom-anchored dialog listing the accounts the user can switch to, with each parent
 * account followed by its child accounts. On setup it reads a starting user id and a serializable
 * confirm callback from the arguments, wires the list adapter and the quick-login button, then
 * asks the view model to load accounts and observes the result. The observer flattens the response
 * into parent rows (type 0) and child rows (type 1) and keeps the response signature; an empty
 * result closes the dialog. Tapping a row moves the highlight, and binding the highlighted row
 * records its id in selectedUserId.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.usercenter.mine.listener.MultiAccountConfirmClickListener;
import app.usercenter.mine.viewmodel.UserCenterViewModel;
import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.aldetec.hanwei.common.widgets.IconFontTextView;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.login.model.LoginBySmsNewBean;
import com.telrozo.hanwei.business.usercenter.mine.model.MultiAccountBean;

import common.rx.RxHelper;
import app.util.ServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiAccountDialogFragment extends BaseDialogFragment {
    public UserCenterViewModel viewModel;
    /**
     * Id highlighted when the list first appears; the adapter copies it into selectedId when it is
     * constructed, which is why it is read from the arguments before the adapter is created.
     */
    public long initialUserId;
    /**
     * Written only while the highlighted row is being bound, so it stays 0 until that row has been
     * bound at least once.
     */
    public long selectedUserId;
    /**
     * Signature from the latest account response; it is null until the first response arrives.
     */
    public String signature;
    public AccountAdapter adapter;

    @Override
    public void exInitFragmentDialog(View inflate) {
        viewModel = ViewModelProviders.of(this).get(UserCenterViewModel.class);
        if (getArguments() != null) {
            initialUserId = getArguments().getLong("key_title");
            // The callback travels inside the arguments Bundle, which is why ConfirmDialogListener
            // must be Serializable.
            ConfirmDialogListener listener = (ConfirmDialogListener) getArguments().getSerializable("click_item_listener");
            RecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new AccountAdapter();
            recyclerview.setAdapter(adapter);
            AppCompatTextView quickLoginBtn = inflate.findViewById(R.id.tv_quick_login);

            // The button's listener receives this fragment and the confirm callback, whose
            // onConfirm takes a selected id and a signature.
            quickLoginBtn.setOnClickListener(new MultiAccountConfirmClickListener(this, listener));
        }

        // Only the failure path is handled here, by hiding the loading indicator and showing the
        // message; successful data arrives through the multiAccounts LiveData observed below.
        viewModel.loadMultiAccounts((error, code, message) -> {
            hideCommonLoading();
            showCommonToast(message);
        });

        // Observed with the fragment as lifecycle owner, so updates are delivered only while the
        // fragment is started.
        viewModel.multiAccounts.observe(this, multiAccountBean -> {

            signature = multiAccountBean.getSignature();
            List<MultiAccountBean.UserListBean> userListBeans = multiAccountBean.getUserList();
            List<LoginBySmsNewBean> data = new ArrayList<>();
            if (userListBeans != null) {
                for (MultiAccountBean.UserListBean bean : userListBeans) {
                    LoginBySmsNewBean loginBySmsBean = new LoginBySmsNewBean();
                    // The item type drives both getItemViewType and the layout choice in
                    // onCreateViewHolder. For example, parent A with child A1 followed by parent B
                    // becomes the rows [A(0), A1(1), B(0)].
                    loginBySmsBean.setItemType(0);
                    loginBySmsBean.setUserId(bean.getUserId());
                    data.add(loginBySmsBean);
                    List<MultiAccountBean.UserListBean.ChildrenBean> childrenBeans = bean.getChildren();
                    if (childrenBeans != null && childrenBeans.size() > 0) {
                        for (MultiAccountBean.UserListBean.ChildrenBean childrenBean : childrenBeans) {
                            LoginBySmsNewBean loginBySmsBean1 = new LoginBySmsNewBean();
                            loginBySmsBean1.setItemType(1);
                            loginBySmsBean1.setUserId(childrenBean.getUserId());
                            data.add(loginBySmsBean1);
                        }
                    }
                }
            }

            // A response with no users, or a null user list, closes the dialog instead of showing
            // an empty list.
            if (data.size() == 0) {
                this.dismiss();
            } else {
                // The whole list is replaced and every row is rebound, which also re-runs the
                // selection highlighting.
                adapter.data = data;
                adapter.notifyDataSetChanged();

            }

        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //去掉title: the feature must be requested before the dialog gets its content
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置window属性
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside the dialog window cancels it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog never survives the screen being left, for example
        // when the app goes to the background.
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();


    }


    /**
     * 设置高度最大为全屏高度的 0.5
     */
    public void setHeight(final View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int viewHeight = view.getHeight();
                // Example: on a display 1920 px tall the cap is 960, so a view laid out at 1200 px
                // is given new params with height 960, while a view 800 px tall is left as is.
                int maxHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.5f);
                if (viewHeight > maxHeight) {
                    view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));
                }
            }
        });
    }

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.fragment_multi_account_dialog;
    }

    @Override
    public int exInitFragmentDialogGravity() {
        // Anchors the dialog to the bottom of the screen.
        return Gravity.BOTTOM;
    }

    /**
     * Being a static nested class, it holds no reference to an enclosing fragment instance;
     * subclasses must stay Serializable to fit in the arguments.
     */
    public abstract static class ConfirmDialogListener implements Serializable {
        public abstract void onConfirm(long selectedUserId, String signature);
    }

    public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

        public List<LoginBySmsNewBean> data;
        /**
         * Initialized once from initialUserId when the adapter is constructed; later taps change
         * only this field.
         */
        public long selectedId = initialUserId;

        @Override
        public int getItemCount() {
            // Reports zero rows until the first response assigns data.
            return data != null ? data.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }

        @Override
        public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
            if (data.get(position).getItemType() == 0) {
                // Parent and child rows show the same text, which is the user id rendered as a
                // string.
                holder.titleText.setText(RxHelper.newBuilder("").append(data.get(position).getUserId()).toString());
            } else {
                holder.titleText.setText(RxHelper.newBuilder("").append(data.get(position).getUserId()).toString());
            }
            holder.container.setVisibility(View.VISIBLE);

            // Exactly one id is highlighted, but if the same id appears in several rows, every one
            // of them is styled as selected and each of them writes selectedUserId.
            if (data.get(position).getUserId() == selectedId) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_account_selected);
                holder.titleText.setTextColor(0xFFB80A1C);
                holder.titleText.setTypeface((Typeface) null, Typeface.BOLD);
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(R.drawable.icon_drawable_switch_arrow_white_right);
                holder.subtitle.setTextColor(0xFFB80A1C);
                selectedUserId = data.get(position).getUserId();
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_account_default);
                holder.titleText.setTextColor(0xFF666666);
                holder.titleText.setTypeface((Typeface) null, Typeface.NORMAL);
                holder.checkIcon.setVisibility(View.GONE);
                holder.icon.setImageResource(R.drawable.icon_drawable_switch_arrow_right);
                holder.subtitle.setTextColor(0xFF999999);
            }

            // The tap stores the row's id and rebinds all rows, so the old row loses its highlight
            // and the new one gains it and updates selectedUserId. The position captured here
            // stays current because each full rebind replaces this listener.
            holder.itemView.setOnClickListener(v -> {
                selectedId = data.get(position).getUserId();
                notifyDataSetChanged();
            });
            // The container has its own listener, which copies the row's user id to the clipboard
            // and shows a toast without changing the selection.
            holder.container.setOnClickListener(v -> {
                ServiceFactory.copyToClipboard("" + data.get(position).getUserId(), getActivity());
                showCommonToast(getString(R.string.please_wait));
            });
        }

        @NonNull
        @Override
        public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = null;
            // Row type 0 uses the parent layout and type 1 uses the child layout, matching the
            // types set when the list is flattened.
            switch (viewType) {
                case 0:
                    view = inflater.inflate(R.layout.item_account_parent, parent, false);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.item_account_child, parent, false);
                    break;
            }
            return new AccountViewHolder(view);
        }

        public class AccountViewHolder extends RecyclerView.ViewHolder {

            public AppCompatTextView titleText;
            public IconFontTextView checkIcon;
            public LinearLayout container;
            public ImageView icon;
            public TextView subtitle;

            /**
             * Views are looked up once per holder and reused on every bind of that holder.
             */
            public AccountViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tv_title);
                checkIcon = itemView.findViewById(R.id.check_icon);
                container = itemView.findViewById(R.id.container);
                icon = itemView.findViewById(R.id.icon);
                subtitle = itemView.findViewById(R.id.subtitle);
            }
        }

    }
}
