/*
 * Handles taps on the child views of a help question group row in HelpAndServiceActivity. The
 * adapter position picks a group from activity.questionList. The three question text views open
 * the detail of that group's first, second or third question, and the row root opens the question
 * list screen for the group's type. Any other child id falls through the switch and does nothing.
 */
package app.user.help.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.help.model.HelpCommonQuestionListBean;
import com.telrozo.hanwei.business.usercenter.help.ui.HelpAndServiceActivity;

public class HelpItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Supplies both the questionList data and the context for opening a detail.
     */
    public final HelpAndServiceActivity activity;

    public HelpItemChildClickListener(HelpAndServiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.txt_first_question:
                // The group's list must hold at least one entry, or get(0) throws
                // IndexOutOfBoundsException.
                HelpCommonQuestionListBean.QuestionListBean.ListBean item1 = activity.questionList.get(position).getList().get(0);
                HelpAndServiceActivity.openQuestionDetail(activity,item1);
                break;
            case R.id.txt_thrid_question:
                // txt_thrid_question maps to index 2, so this tap needs at least three questions
                // in the group.
                HelpCommonQuestionListBean.QuestionListBean.ListBean item2 = activity.questionList.get(position).getList().get(2);
                HelpAndServiceActivity.openQuestionDetail(activity,item2);
                break;
            case R.id.txt_second_question:
                HelpCommonQuestionListBean.QuestionListBean.ListBean item3 = activity.questionList.get(position).getList().get(1);
                HelpAndServiceActivity.openQuestionDetail(activity,item3);
                break;

            // Passes the group's type and name as extras under the keys mQuestionType and mTitle,
            // which the target screen must read under the same keys.
            case R.id.llayout_root:
                ARouter.getInstance().build("/view/questionList")
                        .withInt("mQuestionType",activity.questionList.get(position).getType())
                        .withString("mTitle",activity.questionList.get(position).getTypeName())
                        .navigation();
                break;
        }
    }
}
