/*
 * Checks the help screen, the question list and the answer dialog in Robolectric against a local
 * backend seeded with help data; before each test ARouter is reset and reinitialised and a user is
 * logged in. Screens are built either from the intent a click recorded or from an explicit intent
 * with mQuestionType and mTitle. openFirstAfterSaleAnswer takes the second route and returns the
 * controller, so tests can mark the answer solved, inspect its web view or recreate the activity.
 * Lists are measured and laid out by hand before a row is clicked, and waitFor idles the main
 * looper until each answer arrives.
 */
package com.telrozo.hanwei.business.usercenter.help.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.help.questionlist.ui.QuestionListActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help and service shows the hotline and the common questions of each category; a category opens
 * its whole question list, and a question there opens its answer, which can be marked solved.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndServiceActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // The static hasInit flag is cleared so ARouter is initialised again against this test's
        // application.
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000023");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoryOpensItsQuestionsAndAQuestionItsAnswer() throws InterruptedException {
        HelpAndServiceActivity help = Robolectric.buildActivity(HelpAndServiceActivity.class).setup().get();
        waitFor(() -> help.questionList.size() == 2);
        // The hotline and the first category's three common questions come from the seeded help
        // data.
        assertEquals("400-000-0000", help.tel);
        assertEquals(3, help.questionList.get(0).getList().size());

        RecyclerView list = help.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        // Clicking a category's root view records a start of QuestionListActivity; building that
        // activity from the same intent lets its extras decide what loads.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_root).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionListActivity.class.getName(), next.getComponent().getClassName());

        QuestionListActivity questions = Robolectric.buildActivity(QuestionListActivity.class, next).setup().get();
        // The category's full list holds four questions, one more than the three common ones on
        // the help screen.
        waitFor(() -> questions.adapter.getData().size() == 4);
        assertEquals("订单问题", questions.titleView.getText().toString());
        questions.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        questions.recyclerView.layout(0, 0, 1080, 4000);
        // Adapter position 3 is the fourth question; its row opens the answer dialog, whose
        // questionBean comes from the clicked item.
        questions.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llayout_item_root).performClick();
        waitFor(() -> questions.detailDialog != null && questions.detailDialog.questionBean != null);
        assertEquals("如何申请发票？", questions.detailDialog.questionBean.getTitle());
    }

    @Test
    public void anAnswerMarkedSolvedShowsTheThanks() throws InterruptedException {
        QuestionListActivity questions = openFirstAfterSaleAnswer().get();
        // Feedback stays hidden until the answer is marked solved.
        assertEquals(View.GONE, questions.detailDialog.feedbackLayout.getVisibility());
        questions.detailDialog.solvedLayout.performClick();
        TextView feedback = questions.detailDialog.getView().findViewById(R.id.txt_is_solved_feedback);
        waitFor(() -> questions.getString(R.string.feedback_solved).equals(feedback.getText().toString()));
        assertEquals(View.VISIBLE, questions.detailDialog.feedbackLayout.getVisibility());
    }

    @Test
    public void anAnswerWithAnImageReachesItsWebViewAsWritten() throws InterruptedException {
        // The test relies on seed category index 1 being the one type 2 loads; its first answer
        // becomes HTML with an image and no width attribute.
        server.store.seed.getJSONObject("help").getJSONArray("list").getJSONObject(1).getJSONArray("list")
                .getJSONObject(0).put("answer", "<p>在订单详情中申请售后。</p><img src=\"a.png\">");
        QuestionListActivity questions = openFirstAfterSaleAnswer().get();
        // loadData reads its text as URL-encoded ASCII; the page must get the answer's Chinese and its 100% as written.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(questions.detailDialog.answerView).getLastLoadDataWithBaseURL();
        // The answer set above has no width attribute, so the width of 100% must be added by the
        // screen before loading.
        assertTrue(page != null && page.data.contains("在订单详情中申请售后。") && page.data.contains("width=\"100%\""));
    }

    @Test
    public void turningTheScreenWithAnAnswerOpenKeepsTheQuestions() throws InterruptedException {
        ActivityController<QuestionListActivity> controller = openFirstAfterSaleAnswer();
        // recreate destroys the activity and builds a new one, so the wait reads controller.get()
        // on every poll rather than holding the old instance.
        controller.recreate();
        waitFor(() -> controller.get().adapter.getData().size() == 3);
    }

    @Test
    public void turningTheHelpScreenWithACommonAnswerOpenKeepsTheCategories() throws InterruptedException {
        ActivityController<HelpAndServiceActivity> controller = Robolectric.buildActivity(HelpAndServiceActivity.class).setup();
        HelpAndServiceActivity help = controller.get();
        waitFor(() -> help.questionList.size() == 2);
        help.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        help.recyclerView.layout(0, 0, 1080, 4000);
        // txt_first_question opens a common answer directly, in the help screen's own detail
        // dialog.
        help.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_first_question).performClick();
        waitFor(() -> help.detailDialog != null && help.detailDialog.getView() != null);
        controller.recreate();
        // The recreated help screen must load its two categories again even though the dialog was
        // open.
        waitFor(() -> controller.get().questionList.size() == 2);
    }

    /** The after-sale questions, with the first one's answer open. */
    private static ActivityController<QuestionListActivity> openFirstAfterSaleAnswer() throws InterruptedException {
        // Type 2 selects the after-sale category, whose list holds three questions; mTitle
        // supplies the screen's title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
                .putExtra("mQuestionType", 2).putExtra("mTitle", "售后问题");
        ActivityController<QuestionListActivity> controller = Robolectric.buildActivity(QuestionListActivity.class, intent).setup();
        QuestionListActivity questions = controller.get();
        waitFor(() -> questions.adapter.getData().size() == 3);
        questions.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        questions.recyclerView.layout(0, 0, 1080, 4000);
        // The helper returns only once the dialog's view exists, so callers can reach its layouts
        // straight away.
        questions.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout_item_root).performClick();
        waitFor(() -> questions.detailDialog != null && questions.detailDialog.getView() != null);
        return controller;
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper each round, then asserts the
     * condition one last time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
