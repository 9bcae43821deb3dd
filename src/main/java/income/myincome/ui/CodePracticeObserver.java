/*
 * Decides whether the income screen shows the code-practice hint when a CodePracticeBean arrives.
 * It shows the hint only when the activity's total credit parses to a number above zero and the
 * hint is not marked read.
 */
package income.myincome.ui;

import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.usercenter.income.myincome.model.CodePracticeBean;

public class CodePracticeObserver implements Observer<CodePracticeBean> {

    public final IncomeActivity activity;

    public CodePracticeObserver(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CodePracticeBean practiceBean) {

        String totalScore = activity.incomeData.getTotalCredit();

        // Any exception in here is swallowed and no hint is shown. Examples are a null or
        // unparsable credit string and a null bean.
        try {
            Double score = Double.parseDouble(totalScore);

            // Written as !(score > 0), so NaN, zero and negative values all return early. For
            // example, "0" stops here and "12.5" continues.
            if (!(score > 0)) {
                return;
            }
            if (practiceBean.isRead()) {
                return;
            }
            activity.showCodePractice(practiceBean);
        } catch (Exception ignore) {

        }

    }
}
