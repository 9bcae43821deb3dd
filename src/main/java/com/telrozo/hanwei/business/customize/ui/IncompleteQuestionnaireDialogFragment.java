/*
 * Lists questionnaires still to be completed in a dialog with no title, limited to 60% of the
 * screen height. setQuestions must run before the view is created, because onCreateView passes the
 * current list to ListAdapter only once. The close icon and item clicks are handled by listener
 * objects that receive this fragment. Each row shows the name and sample code of one
 * CustomizeQuestionFlagBean.ListBean.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeQuestionFlagBean;

import app.customize.listener.IncompleteQuestionnaireDismissClickListener;
import app.customize.listener.IncompleteQuestionnaireItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IncompleteQuestionnaireDialogFragment extends DialogFragment {


    /**
     * Starts empty, so the adapter can count rows even if setQuestions was never called.
     * setQuestions replaces the reference without copying.
     */
    public List<CustomizeQuestionFlagBean.ListBean> questions = new ArrayList<>();

    public void setQuestions(List<CustomizeQuestionFlagBean.ListBean> questions) {
        this.questions = questions;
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
        View view = inflater.inflate(R.layout.dialog_incomplete_questionnaire, container);
        ImageView mCloseImageView = view.findViewById(R.id.iv_dialog_close);
        mCloseImageView.setOnClickListener(new IncompleteQuestionnaireDismissClickListener(this));
        ListView listView = view.findViewById(R.id.app_dialog_listview);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        ListAdapter listAdapter = new ListAdapter((BaseActivity) getActivity(), questions);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new IncompleteQuestionnaireItemClickListener(this));
        setHeight(view);
        return view;
    }

    /**
     * Adds a listener that runs on every layout of the dialog view and caps the window at 60% of
     * the display height when the content is taller. For example, on a 2400-pixel display the
     * limit is 1440: a 1700-pixel list sets the window height to 1440 with width wrapped, and a
     * 1000-pixel list leaves it unchanged.
     */
    public void setHeight(View dialogView) {
        dialogView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int contentHeight = dialogView.getHeight();
                //最大高度：屏幕高度的60%
                int screenHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.6f);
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


    /**
     * Binds each question entry to a row showing its name and sample code. It shares the
     * fragment's list reference.
     */
    public static class ListAdapter extends BaseAdapter {

        public BaseActivity mContext;
        public List<CustomizeQuestionFlagBean.ListBean> list;


        public ListAdapter(BaseActivity mContext, List<CustomizeQuestionFlagBean.ListBean> list) {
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates a row only when none is recycled, and keeps its text views in a ViewHolder
            // stored as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_incomplete_questionnaire, null);
                holder = new ViewHolder();
                holder.nameView = convertView.findViewById(R.id.sample_list_name_view);
                holder.codeView = convertView.findViewById(R.id.sample_list_code_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both texts are set on every call, so a recycled row never keeps a previous entry's
            // values.
            holder.nameView.setText(list.get(position).getName());
            holder.codeView.setText(list.get(position).getSampleCode());
            return convertView;
        }

        public class ViewHolder {

            public TextView nameView;
            public TextView codeView;
        }
    }


}
