/*
 * Binds one common-question category: an optional icon loaded from a URL, the category name, and
 * the first three question titles at most. Each shown title and the row root are registered as
 * clickable children, so the activity's listener can tell which view was tapped. Questions beyond
 * the third are not displayed.
 */
package com.telrozo.hanwei.business.usercenter.help.ui;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.help.model.HelpCommonQuestionListBean;

import app.imageloader.config.ImageRequest;

import java.util.List;

public class HelpCommonQuestionAdapter extends BaseQuickAdapter<HelpCommonQuestionListBean.QuestionListBean, BaseViewHolder> {
    public HelpCommonQuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, HelpCommonQuestionListBean.QuestionListBean item) {
        // No image request is submitted when the icon URL is empty.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageView icon_iv = holder.getView(R.id.iv_common_question_icon);
            ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
            builder.target = icon_iv;
            builder.url = item.getIcon();
            builder.build()
                .submit();
        }

        holder.setText(R.id.txt_question_class_name, item.getTypeName());


        // Each of the three title slots is shown only when the list has enough items and hidden
        // otherwise, which resets recycled rows. For example, 2 questions show the first and
        // second slots and hide the third, and a null list hides all three.
        List<HelpCommonQuestionListBean.QuestionListBean.ListBean> list = item.getList();
        if (list != null) {
            if (list.size() > 0) {
                holder.setVisible(R.id.txt_first_question, true);
                HelpCommonQuestionListBean.QuestionListBean.ListBean listBean = list.get(0);
                // Click registration happens only for shown titles, so hidden slots get no
                // listener from this bind.
                holder.addOnClickListener(R.id.txt_first_question);
                holder.setText(R.id.txt_first_question, listBean.getTitle());
            } else {
                holder.setVisible(R.id.txt_first_question, false);
            }
            if (list.size() > 1) {
                holder.setText(R.id.txt_second_question, list.get(1).getTitle());
                holder.addOnClickListener(R.id.txt_second_question);
                holder.setVisible(R.id.txt_second_question, true);
            } else {
                holder.setVisible(R.id.txt_second_question, false);
            }
            if (list.size() > 2) {
                holder.setText(R.id.txt_thrid_question, list.get(2).getTitle());
                holder.addOnClickListener(R.id.txt_thrid_question);
                holder.setVisible(R.id.txt_thrid_question, true);
            } else {
                holder.setVisible(R.id.txt_thrid_question, false);
            }
        } else {
            holder.setVisible(R.id.txt_first_question, false);
            holder.setVisible(R.id.txt_second_question, false);
            holder.setVisible(R.id.txt_thrid_question, false);
        }
        // The root is registered on every bind, so the whole category row is clickable even with
        // no questions.
        holder.addOnClickListener(R.id.llayout_root);
    }
}
