/*
 * Shows a list of sample entries in a dialog with no title, and limits the dialog window to 70% of
 * the screen height. Callers fill the list with setItems, and may store a SampleSelectCallback,
 * before the view is created. onCreateView passes the current list reference to ListAdapter once,
 * so a later setItems call swaps the field but not the list the adapter already holds. Item clicks
 * go to a SampleListItemClickListener built with this fragment. The height limit is checked by a
 * layout listener each time the content view is laid out.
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
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleListBean;

import app.customize.listener.SampleListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CustomizeSampleListDialogFragment extends DialogFragment {
    public SampleSelectCallback listener;

    /**
     * Starts as an empty list, so the adapter still has something to count if setItems is never
     * called. setItems replaces this reference; it does not copy the list.
     */
    public List<CustomizeSampleListBean.ListBean> items = new ArrayList<>();

    public void setListener(SampleSelectCallback listener) {
        this.listener = listener;
    }

    public interface SampleSelectCallback {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog gets its content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Window changes are made here, after onCreateDialog has already built the dialog and
     * requested no title.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可。
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //外部点击取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customize_sample_list, container);
        TextView mTitleView = view.findViewById(R.id.dialog_title_text);
        ListView listView = view.findViewById(R.id.app_dialog_listview);
        mTitleView.setText("查看进度");
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        ListAdapter listAdapter = new ListAdapter((BaseActivity) getActivity(), items);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new SampleListItemClickListener(this));
        // Registered before the view is returned, so the first layout pass already triggers the
        // height check.
        setHeight(view);
        return view;
    }

    /**
     * Adds a listener that runs on every layout of the dialog view. When the view is taller than
     * 70% of the display height, it fixes the window height at that limit and sets the width to
     * wrap content. For example, on a 2000-pixel display the limit is 1400: a 1600-pixel list sets
     * the window to 1400, and a 900-pixel list leaves the window unchanged.
     */
    public void setHeight(View dialogView) {
        dialogView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int contentHeight = dialogView.getHeight();
                //最大高度：屏幕高度的70%
                int screenHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
                String s = contentHeight + "-----------------" + screenHeight;
                // 比较
                if (contentHeight > screenHeight) {
                    Window dialogWindow = getDialog().getWindow();

                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();

                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = screenHeight;

                    dialogWindow.setAttributes(lp);
                }

            }
        });
    }

    public void setItems(List<CustomizeSampleListBean.ListBean> items) {
        this.items = items;
    }


    /**
     * Binds each ListBean to a row showing its name, its sample code and a status label. The
     * adapter shares the fragment's list reference rather than a copy.
     */
    public static class ListAdapter extends BaseAdapter {

        public BaseActivity mContext;
        public List<CustomizeSampleListBean.ListBean> list;


        public ListAdapter(BaseActivity mContext, List<CustomizeSampleListBean.ListBean> list) {
            this.mContext = mContext;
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
            // The row position doubles as the id, so ids are not stable if the list is reordered.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates a row only when there is none to recycle, and caches its child views in a
            // ViewHolder stored as the tag. Recycled rows skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customize_sample_list, null);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.sample_list_name_view);
                holder.codeView = convertView.findViewById(R.id.sample_list_code_view);
                holder.statusView = convertView.findViewById(R.id.sample_list_status_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(list.get(position).getName());
            holder.codeView.setText(list.get(position).getSampleCode());
            // Both branches set the visibility because a recycled row still carries the label
            // state of the item it showed before.
            if (!list.get(position).isStatusUpdate()) {
                holder.statusView.setVisibility(View.GONE);
            } else {
                holder.statusView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public class ViewHolder {

            public TextView nameView;
            public TextView codeView;
            public TextView statusView;

        }


    }


}
