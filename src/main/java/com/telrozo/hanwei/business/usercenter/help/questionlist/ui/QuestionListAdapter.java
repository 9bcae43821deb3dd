/*
 * Binds each FAQ title into a list row and hides the divider under the last row. It registers the
 * row root as a clickable child so the activity's item-child listener receives taps.
 */
package com.telrozo.hanwei.business.usercenter.help.questionlist.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.help.questionlist.model.QuestionListBean;

/**
 * 描述 问题列表adapter
 */
public class QuestionListAdapter extends BaseQuickAdapter<QuestionListBean.ListBean, BaseViewHolder> {
    public QuestionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionListBean.ListBean item) {
        // 最后一项不显示分割线
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_divide, false);
        } else {
            helper.setVisible(R.id.view_divide, true);
        }
        helper.setText(R.id.txt_item_question_title, item.getTitle());
        helper.addOnClickListener(R.id.llayout_item_root);
    }
}
