/*
 * Shows one FAQ answer in a bottom dialog and lets the user mark it solved or unsolved. The host
 * calls setQuestion before showing, which stores the bean and copies its faq id into the shared
 * request. exInitFragmentDialog then renders the title and the HTML answer. Each solved or
 * unsolved tap sets the request status and asks the view model to post it. When markResult emits,
 * the mark controls are hidden and feedback text chosen by the last status sent is shown. Errors
 * only produce a toast with the returned message.
 */
package com.telrozo.hanwei.business.usercenter.help.question.ui;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.aldetec.hanwei.common.base.ui.BaseDialogFragment;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.help.model.QuestionDetailBean;
import com.telrozo.hanwei.business.usercenter.help.question.model.ReqQuestionMarkFrom;

import app.util.ServiceFactory;
import app.user.help.question.viewmodel.QuestionMarkViewModel;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 描述 问题详情dialog
 */
public class QuestionDetailDialog extends BaseDialogFragment {
    public QuestionMarkViewModel viewModel;

    public QuestionDetailBean questionBean;

    /**
     * One request object is reused across taps. The faq id set in setQuestion stays, while each
     * mark overwrites the status.
     */
    public ReqQuestionMarkFrom request = new ReqQuestionMarkFrom();

    public LinearLayout solvedLayout, unsolvedLayout, feedbackLayout;
    public TextView titleView;
    public WebView answerView;

    @Override
    public int exInitDialogFragmentLayout() {
        return R.layout.dialog_question_detail;
    }

    @Override
    public int dialogFragmentHeight() {
        return ServiceFactory.dp2px(getActivity(), 450.0F);
    }

    @Override
    public int exInitFragmentDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void exInitFragmentDialog(View root) {
        viewModel = ViewModelProviders.of(this).get(QuestionMarkViewModel.class);
        // The status is read when the result is delivered, so it reflects the most recent tap. A
        // status other than 0 or 1 leaves the feedback text as it was but still shows
        // feedbackLayout.
        viewModel.markResult.observe(this, resp -> {
            root.findViewById(R.id.llayout_question_mark).setVisibility(View.INVISIBLE);
            root.findViewById(R.id.txt_question_mark_tips).setVisibility(View.INVISIBLE);
            TextView tx = root.findViewById(R.id.txt_is_solved_feedback);
            switch (request.getStatus()) {
                case 0:
                    // 未解决
                    tx.setText(getString(R.string.feedback_unsolved));
                    break;
                case 1:
                    // 已解决
                    tx.setText(getString(R.string.feedback_solved));
                    break;
            }
            feedbackLayout.setVisibility(View.VISIBLE);
        });
        titleView = root.findViewById(R.id.txt_question_title);
        answerView = root.findViewById(R.id.webView);
        solvedLayout = root.findViewById(R.id.llayout_solved);
        unsolvedLayout = root.findViewById(R.id.llayout_unsolved);
        feedbackLayout = root.findViewById(R.id.llayout_question_feedback);
        root.findViewById(R.id.image_close).setOnClickListener(v -> {
            // 关闭
            dismiss();
        });
        // 已解决
        solvedLayout.setOnClickListener(v -> {
            request.setStatus(1);
            viewModel.markQuestion(request, (Throwable t, int rtnCode, String rtnMsg) -> {
                showCommonToast(rtnMsg);
            });
        });
        // 未解决
        unsolvedLayout.setOnClickListener(v -> {
            request.setStatus(0);
            viewModel.markQuestion(request, (Throwable t, int rtnCode, String rtnMsg) -> {
                showCommonToast(rtnMsg);
            });
        });
        if (questionBean != null) {
            titleView.setText(questionBean.getTitle());
            // A null or empty answer leaves the WebView blank.
            if (!TextUtils.isEmpty(questionBean.getAnswer())) {
                Document doc = Jsoup.parse(questionBean.getAnswer());
                // Forces every img to full width with auto height so images scale to the WebView
                // width. For example, an image declared width="800" becomes width="100%" and keeps
                // its aspect ratio.
                for (Element e : doc.select("img")) {
                    e.attr("width", "100%");
                    e.attr("height", "auto");
                }
                String content = doc.html();
                // With a null base URL, relative resource paths in the answer are not resolved
                // against any server. The markup is loaded as UTF-8 HTML.
                answerView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        }
    }

    /**
     * Must run before the dialog's views are built, because exInitFragmentDialog reads
     * questionBean only once at setup. A null bean throws here, since getFaqId is called on it.
     */
    public void setQuestion(QuestionDetailBean questionBean) {
        this.questionBean = questionBean;
        request.setFaqId(questionBean.getFaqId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources. Nulling the field stops a repeated
        // onDestroy from destroying it a second time.
        if (answerView != null) {
            answerView.destroy();
            answerView = null;
        }
    }
}
