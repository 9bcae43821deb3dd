/*
 * Shows users and their sample codes in a titleless dialog with a transparent background that
 * closes on an outside touch. The caller sets the list with setUserList before showing the dialog.
 * onCreateView binds that list to a ListView through ListAdapter and passes item taps to a
 * CustomizeListItemClickListener built with this fragment. A layout listener then caps the
 * dialog's height at 70% of the screen once the content grows taller.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;

import app.customize.listener.CustomizeListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CustomizeListDialogFragment extends DialogFragment {


    /**
     * Starts empty, so the dialog shows no rows if setUserList is never called. The adapter keeps
     * the list it was given when the view was created, so a list set after that does not reach it.
     */
    public List<CustomizeReportListBean.UserListBean> userList = new ArrayList<>();

    public void setSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public OnItemSelectListener listener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog gets its content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Done here because the dialog already exists at this point. A transparent window
        // background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_customize_select_list, container);
        ListView holdingView = view.findViewById(R.id.mListView);
        // The host activity must be a BaseActivity, or this cast fails.
        holdingView.setAdapter(new ListAdapter((BaseActivity) CustomizeListDialogFragment.this.getActivity(), userList));
        holdingView.setOnItemClickListener(new CustomizeListItemClickListener(CustomizeListDialogFragment.this));

        setHeight(view);
        return view;
    }

    public void setHeight(View container) {
        // Runs on every layout pass. On a 2000 px tall screen maxHeight is 1400, so 1600 px of
        // content sets the window to 1400 px high with wrap-content width. Content of 1400 px or
        // less leaves the window as it is.
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = container.getHeight();
                int maxHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
                String msg = height + "-----------------" + maxHeight;
                if (height > maxHeight) {
                    Window window = CustomizeListDialogFragment.this.getDialog().getWindow();
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = maxHeight;
                    window.setAttributes(layoutParams);
                }
            }
        });
    }

    public void setUserList(List<CustomizeReportListBean.UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Reuses row views through the ViewHolder stored as each view's tag, so the child views are
     * looked up only once per inflated row.
     */
    public static class ListAdapter extends BaseAdapter {
        public BaseActivity mContext;
        public List<CustomizeReportListBean.UserListBean> list;

        public ListAdapter(BaseActivity context, List<CustomizeReportListBean.UserListBean> list) {
            mContext = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customize_report_list, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = convertView.findViewById(R.id.txtCustomizeUserName);
                viewHolder.sampleCodeView = convertView.findViewById(R.id.txtSampleCode);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each row shows the name and sample code of the entry at its position.
            viewHolder.nameView.setText(list.get(position).getName());
            viewHolder.sampleCodeView.setText(list.get(position).getSampleCode());

            return convertView;
        }

        public class ViewHolder {
            public TextView nameView;
            public TextView sampleCodeView;
        }

    }

    public interface OnItemSelectListener {
     }
}
