/*
 * Dismisses the incomplete questionnaire dialog and opens the URL of the tapped question with
 * extra query parameters appended.
 */
package app.customize.listener;

import android.view.View;
import android.widget.AdapterView;

import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.telrozo.hanwei.business.customize.ui.IncompleteQuestionnaireDialogFragment;

import app.util.ServiceFactory;

public class IncompleteQuestionnaireItemClickListener implements AdapterView.OnItemClickListener {
    public final IncompleteQuestionnaireDialogFragment fragment;

    public IncompleteQuestionnaireItemClickListener(IncompleteQuestionnaireDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        this.fragment.dismiss();
        // The suffix starts with '&', so the question URL is expected to carry a query already.
        // For example, "...?id=5" becomes "...?id=5&type=android&position=2".
        String targetUrl = this.fragment.questions.get(position).getUrl() + "&type=android&position=2";
        // The cast requires the fragment's host activity to be a BaseActivity, or a
        // ClassCastException is thrown.
        ServiceFactory.openUrl((BaseActivity) this.fragment.getActivity(), targetUrl, null);
    }
}
