/*
 * Closes the incomplete questionnaire dialog when its dismiss view is clicked. The clicked view is
 * ignored.
 */
package app.customize.listener;

import android.view.View;

import com.telrozo.hanwei.business.customize.ui.IncompleteQuestionnaireDialogFragment;

public class IncompleteQuestionnaireDismissClickListener implements View.OnClickListener {
    public final IncompleteQuestionnaireDialogFragment fragment;

    public IncompleteQuestionnaireDismissClickListener(IncompleteQuestionnaireDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
