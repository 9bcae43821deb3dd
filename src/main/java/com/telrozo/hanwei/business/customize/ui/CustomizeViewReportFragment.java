/*
 * Shows a sample's progress as a vertical timeline inside a dialog with no title, limited to 70%
 * of the screen height. setStates must run before the view is created, because onCreateView reads
 * states once to choose the header visibility and to build ListAdapter. A close icon and item
 * clicks are handled by listener objects that receive this fragment. Each row's icon, connector
 * lines and text style follow the flags of its state entry.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeSampleStateListBean;

import app.customize.listener.ViewReportDismissClickListener;
import app.customize.listener.ViewReportItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomizeViewReportFragment extends DialogFragment {

    public String reportTitle;

    /**
     * Starts empty, so onCreateView can read its size even if setStates was never called.
     * setStates replaces the reference without copying.
     */
    public List<CustomizeSampleStateListBean.StateListBean> states = new ArrayList<>();

    public void setStates(List<CustomizeSampleStateListBean.StateListBean> states) {
        this.states = states;
    }

    public void setReportTitle(String reportTitle) {
        this.reportTitle = reportTitle;
    }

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

        //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可。
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //外部点击取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_customize_view_report, container);
        ImageView mCloseView = view.findViewById(R.id.iv_dialog_close);
        mCloseView.setOnClickListener(new ViewReportDismissClickListener(this));
        TextView mTitleView = view.findViewById(R.id.customize_view_report_m_title_view);
        // The header view appears only when there are exactly four states. A list of three or five
        // entries hides it.
        if (states.size() == 4) {
            mTitleView.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        ListView listView = view.findViewById(R.id.app_dialog_listview);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        ListAdapter listAdapter = new ListAdapter((BaseActivity) getActivity(), states);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new ViewReportItemClickListener(this));
        setHeight(view);
        return view;
    }

    /**
     * Adds a listener that caps the window at 70% of the display height whenever the laid-out
     * content is taller than that. For example, on a 1920-pixel display the limit is (int)(1920 ×
     * 0.7) = 1344, so a 1500-pixel timeline sets the window to 1344 high with width wrapped. Once
     * applied, the cap is not removed if the content shrinks.
     */
    public void setHeight(View dialogView) {
        dialogView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int contentHeight = dialogView.getHeight();
                //最大高度：屏幕高度的70%
                int screenHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.7f);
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

    /**
     * Renders one timeline row per StateListBean. It works over the same list object the fragment
     * holds.
     */
    public static class ListAdapter extends BaseAdapter {

        public BaseActivity mContext;
        public List<CustomizeSampleStateListBean.StateListBean> list;


        public ListAdapter(BaseActivity mContext, List<CustomizeSampleStateListBean.StateListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * Converts text from year-month-day with dashes to the same fields separated by dots. The
         * formatters are created on each call, so no SimpleDateFormat instance, which is not
         * thread-safe, is shared. parse reads only a leading date, so trailing text such as a time
         * is ignored. Only ParseException is caught, and in that case the result is an empty
         * string.
         */
        public static String formatDate(String dateSourceStr) {

            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Date date = null;
            String dateStr = "";
            try {
                date = sourceFormat.parse(dateSourceStr);
                dateStr = format.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return dateStr;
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

        /**
         * Each branch below sets every style it touches: visibility, icon, line background, colour
         * and typeface. This is needed because recycled rows keep the styling of the entry they
         * last showed.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customize_view_report, null);
                holder = new ViewHolder();
                holder.topLine = convertView.findViewById(R.id.customize_report_dialog_view_01);
                holder.bottomLine = convertView.findViewById(R.id.customize_report_dialog_view);
                holder.iconView = convertView.findViewById(R.id.report_list_icon_view);
                holder.stateText = convertView.findViewById(R.id.report_list_state_text);
                holder.dateText = convertView.findViewById(R.id.report_list_date_text);
                RelativeLayout imageLayout = convertView.findViewById(R.id.rl_customize_report_dialog);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The first row hides its upper connector with INVISIBLE, which keeps the view's
            // space. The last row's lower connector uses GONE instead.
            if (position == 0) {
                holder.topLine.setVisibility(View.INVISIBLE);
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
            }
            // Detects the last row. For example, with four states this is position 3, since 3 + 1
            // equals the size.
            if ((position + 1) == list.size()) {
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            // When isStateFlag() is true, a state value of 8 gets the finished icon and any other
            // value gets the done icon, and the connector uses the done line. When it is false, an
            // ongoing value of 1 picks the medium typeface and ongoing icon, any other value picks
            // the idle colour and waiting icon, and the connector uses the pending line.
            if (list.get(position).isStateFlag()) {
                if (list.get(position).getState() == 8) {
                    holder.iconView.setImageResource(R.drawable.ic_report_state_finished);
                } else {
                    holder.iconView.setImageResource(R.drawable.ic_report_state_done);
                }
                holder.bottomLine.setBackgroundResource(R.drawable.bg_report_line_done);
                holder.stateText.setTextColor(mContext.getResources().getColor(R.color.report_state_active_text));
                holder.stateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                if (list.get(position).getOngoing() == 1) {
                    holder.stateText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                    holder.iconView.setImageResource(R.drawable.ic_report_state_ongoing);
                    holder.stateText.setTextColor(mContext.getResources().getColor(R.color.report_state_active_text));
                } else {
                    holder.stateText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.stateText.setTextColor(mContext.getResources().getColor(R.color.report_state_idle_text));
                    holder.iconView.setImageResource(R.drawable.ic_report_state_waiting);
                }
                holder.bottomLine.setBackgroundResource(R.drawable.bg_report_line_pending);
            }
            holder.stateText.setText(list.get(position).getStateStr());
            holder.dateText.setText(list.get(position).getStateDate());
            return convertView;
        }

        public class ViewHolder {

            public View topLine;
            public View bottomLine;
            public ImageView iconView;
            public TextView stateText;
            public TextView dateText;

        }


    }


}
