/*
 * Walks the customisation screens against a local backend, signed in as one account. Screens are
 * reached through ARouter routes or clicks. next takes each started intent from Robolectric's
 * queue and checks its target before the test builds that activity. dialog finds shown dialogs,
 * and waitFor pumps the main looper until server replies have been applied. The first test ends by
 * asking the backend directly, to show that viewing a timeline changed the state stored on the
 * server.
 */
package com.telrozo.hanwei.business.customize.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.elneRia.ui.DetectionSelectionActivity;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.web.AppH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customisation: from the detection choice the customised goods page shows the user's samples and
 * offers the unfinished questionnaire; a picked sample shows its state timeline, which clears its
 * "changed" mark. The entry page opens with the user's token; the package entry lists the
 * nutrition packages, which open as suit goods.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeGoodsListActivityTest {
    private BackendServer server;
    /**
     * The token that login returns; the entry page's URL must carry it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the application of the first test; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        token = LocalBackend.login(server, "13800002601");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void samplesQuestionnaireAndTimeline() throws Exception {
        ARouter.getInstance().build("/view/detectionSelection").navigation();
        // The selection screen is built from the intent the route started; icon1 then leads to the
        // customised goods list.
        DetectionSelectionActivity selection = Robolectric.buildActivity(DetectionSelectionActivity.class, next(DetectionSelectionActivity.class)).setup().get();
        selection.findViewById(R.id.icon1).performClick();
        CustomizeGoodsListActivity activity = Robolectric.buildActivity(CustomizeGoodsListActivity.class, next(CustomizeGoodsListActivity.class)).setup().get();

        // The sample view becomes visible once the samples have loaded, so the count can be
        // checked right after.
        waitFor(() -> activity.sampleListView.getVisibility() == View.VISIBLE);
        assertEquals(3, activity.sampleList.size());
        // The unfinished-questionnaire dialog opens without any click once loading is done.
        waitFor(() -> dialog(activity, IncompleteQuestionnaireDialogFragment.class) != null);
        IncompleteQuestionnaireDialogFragment questionnaire = dialog(activity, IncompleteQuestionnaireDialogFragment.class);
        assertEquals(1, questionnaire.questions.size());
        assertEquals("S1001", questionnaire.questions.get(0).getSampleCode());
        // Dismissed before the sample picker opens, so only the picker's dialog is in play
        // afterwards.
        questionnaire.dismiss();

        activity.sampleListView.performClick();
        // Lets the sample picker dialog be committed before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView samples = dialog(activity, CustomizeSampleListDialogFragment.class).getView().findViewById(R.id.app_dialog_listview);
        assertEquals(3, samples.getAdapter().getCount());
        // Picks the first sample; its report opens as a dialog fragment.
        samples.performItemClick(null, 0, 0);
        waitFor(() -> dialog(activity, CustomizeViewReportFragment.class) != null);
        CustomizeViewReportFragment report = dialog(activity, CustomizeViewReportFragment.class);
        assertEquals("S1001", report.reportTitle);
        assertEquals(4, report.states.size());
        // State 1 carries the flag, and state 2 is the one still in progress.
        assertTrue(report.states.get(1).isStateFlag());
        assertEquals(1, report.states.get(2).getOngoing());
        // Asked of the server directly, so the check covers stored state, not what the screen
        // shows.
        JSONObject list = LocalBackend.post(server, "/v1_customize_index/sampleList", new JSONObject());
        assertFalse(list.getJSONObject("data").getJSONArray("list").getJSONObject(0).getBooleanValue("status_update"));
    }

    @Test
    public void nutritionPackagesOpenAsSuitGoods() throws Exception {
        ARouter.getInstance().build("/view/goodsCustomized").navigation();
        CustomizeGoodsListActivity list = Robolectric.buildActivity(CustomizeGoodsListActivity.class, next(CustomizeGoodsListActivity.class)).setup().get();
        list.firstEntryView.performClick();
        // The next start must be the web page, with the login token in its url extra.
        assertTrue(next(AppH5Activity.class).getStringExtra("url").contains("token=" + token));
        list.typeZeroView.performClick();
        CustomizeNutritionPackageActivity activity = Robolectric.buildActivity(CustomizeNutritionPackageActivity.class, next(CustomizeNutritionPackageActivity.class)).setup().get();

        // Both the old and the new package lists must have loaded one item each.
        waitFor(() -> activity.oldAdapter.getData().size() == 1 && activity.newAdapter.getData().size() == 1);
        assertEquals(5, activity.oldGoodsList.get(0).getSpuId());
        assertEquals(View.VISIBLE, activity.oldGoodsContainer.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // Calls the item click listener directly for position 0.
        activity.oldAdapter.getOnItemClickListener().onItemClick(activity.oldAdapter, null, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // suit_type travels as the string 3, not as an int.
        assertEquals("3", detail.getStringExtra("suit_type"));
    }

    /**
     * Takes the next started intent off the queue without waiting, so the start must already be
     * queued and calls must follow the order of starts.
     */
    private static Intent next(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first fragment of the type that is still added, or null, so callers can poll it
     * inside waitFor.
     */
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Polls in 20 ms steps for up to 20 s, idling the main looper each time; the final assert
     * fails the test on timeout.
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
