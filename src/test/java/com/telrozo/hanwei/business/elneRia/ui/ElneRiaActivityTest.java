/*
 * Robolectric tests for the HPV screens. Each test resets and re-initialises ARouter, starts a
 * LocalBackend and logs in a test user. No screen is launched for real: a click or an ARouter
 * navigation records an intent on the shadow application, next() takes that intent and checks its
 * target class, and the test then builds the activity from it. Dialogs are found by type among the
 * activity's fragments, and each wait goes through waitFor, which idles the main looper while the
 * backend answers. Tests read backend state, such as the SMS code that was sent, straight from the
 * server.
 */
package com.telrozo.hanwei.business.elneRia.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.customize.ui.HpvPreciseDetectionActivity;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
import com.telrozo.hanwei.start.LocalBackend;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HPV testing: the HPV home lists the people the user bound detectors to; with a valid
 * prescription "my reports" opens that person's detectors, a finished one opens its report and an
 * unfinished one its progress; "view progress" lets the user choose one of a person's detectors. An expired prescription asks for the SMS code sent to the bound
 * mobile, and only that code opens the reports. Before the people have loaded, "my reports" opens
 * the empty report.
 */
@RunWith(RobolectricTestRunner.class)
public class ElneRiaActivityTest {
    /**
     * The current test's backend; tests also read from it directly, through smsCode and the
     * store's goods.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the application of the first test; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        // hasInit is a private static field, so access has to be forced, and setBoolean takes null
        // as its receiver.
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        // Init must come after the reset and must run in every test, because Robolectric gives
        // each test a new application object.
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        // The login happens before any screen is built, so the screens' first requests are made as
        // this user.
        LocalBackend.login(server, "13800002701");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reportsProgressAndReport() throws Exception {
        ElneRiaActivity home = openHome();
        // Person 0's prescription is valid, so picking them goes straight to the report list;
        // person 1 gets the code dialog instead.
        pickPerson(home, 0);
        Intent reports = next(MyReportListActivity.class);
        // The report list learns which person's reports to load from the bindPhone extra.
        assertEquals("13900000001", reports.getStringExtra("bindPhone"));
        MyReportListActivity list = Robolectric.buildActivity(MyReportListActivity.class, reports).setup().get();
        // This person has two detectors. Row 1 leads to the progress screen and row 0 to the
        // report, as the clicks below show.
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertEquals("王芳", list.nameView.getText().toString());

        // The click listener is called directly, so the list needs no layout pass.
        list.adapter.itemClickListener.onItemClick(1);
        HpvViewProgressActivity progress = Robolectric.buildActivity(HpvViewProgressActivity.class, next(HpvViewProgressActivity.class)).setup().get();
        assertEquals("HPV0002", progress.detectorCode);
        // Waits until all five steps the backend returns for this detector are in the adapter
        // before single steps are checked.
        waitFor(() -> progress.adapter.getItemCount() == 5);
        assertEquals(1, progress.adapter.items.get(1).getStateFlag());
        assertEquals(1, progress.adapter.items.get(2).getOngoing());

        list.adapter.itemClickListener.onItemClick(0);
        ReportDetailsActivity report = Robolectric.buildActivity(ReportDetailsActivity.class, next(ReportDetailsActivity.class)).setup().get();
        // The conclusion text is set only once the report response arrives, so it also serves as
        // the load signal.
        waitFor(() -> "未检出高危型HPV".equals(report.conclusionText.getText().toString()));
        assertEquals(View.VISIBLE, report.hrHpvLayout.getVisibility());
        assertEquals(View.VISIBLE, report.hpvDetailedRecycler.getVisibility());
    }

    @Test
    public void progressOfAChosenDetector() throws Exception {
        ElneRiaActivity home = openHome();
        // The avatar is the "view progress" entry, and it opens the same people dialog as "my
        // reports".
        home.avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewProgressListDialogFragment people = dialog(home, ViewProgressListDialogFragment.class);
        // Picking a person here opens a second dialog with that person's detectors later on, hence
        // the wait that follows.
        people.itemClickListener.onItemClick(people, 0);
        waitFor(() -> dialog(home, SelectDetectorDialogFragment.class) != null);
        SelectDetectorDialogFragment detectors = dialog(home, SelectDetectorDialogFragment.class);
        assertEquals(2, detectors.detectors.size());
        // The recycler is measured at 1080 wide and laid out by hand so that view holders exist;
        // otherwise findViewHolderForAdapterPosition would return null.
        detectors.detectorRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        detectors.detectorRecycler.layout(0, 0, 1080, 2000);
        // Row 1 is the second detector, and its code has to show up in the progress intent.
        detectors.detectorRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("HPV0002", next(HpvViewProgressActivity.class).getStringExtra("detector_code"));
    }

    @Test
    public void expiredPrescriptionNeedsTheSmsCode() throws Exception {
        ElneRiaActivity home = openHome();
        // Person 1's prescription has expired, so picking them brings up the code dialog.
        pickPerson(home, 1);
        waitFor(() -> dialog(home, ViewProgressPhoneCodeDialogFragment.class) != null);
        ViewProgressPhoneCodeDialogFragment codeDialog = dialog(home, ViewProgressPhoneCodeDialogFragment.class);
        // Tapping send makes the backend issue a code for the bound mobile; server.smsCode returns
        // it once it has been sent.
        codeDialog.getView().findViewById(R.id.send).performClick();
        waitFor(() -> server.smsCode("13900000002") != null);

        // Always enters a wrong code: if the sent code is 000000 the input is 111111, and
        // otherwise it is 000000.
        codeDialog.codeInput.setText("000000".equals(server.smsCode("13900000002")) ? "111111" : "000000");
        codeDialog.getView().findViewById(R.id.start).performClick();
        // A report list still starts after a wrong code, and the refusal shows only as an empty
        // list.
        MyReportListActivity refused = Robolectric.buildActivity(MyReportListActivity.class, next(MyReportListActivity.class)).setup().get();
        // No state marks the refusal, so the test waits a fixed 300 ms for the response, idles the
        // looper, and then expects no rows.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, refused.adapter.getItemCount());

        // Picks the same person again, and this time enters the code the backend really sent.
        pickPerson(home, 1);
        waitFor(() -> dialog(home, ViewProgressPhoneCodeDialogFragment.class) != null);
        codeDialog = dialog(home, ViewProgressPhoneCodeDialogFragment.class);
        codeDialog.codeInput.setText(server.smsCode("13900000002"));
        codeDialog.getView().findViewById(R.id.start).performClick();
        MyReportListActivity list = Robolectric.buildActivity(MyReportListActivity.class, next(MyReportListActivity.class)).setup().get();
        // The right code opens this person's list, which holds a single detector.
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("HPV0003", list.adapter.items.get(0).getDetectorCode());
    }

    @Test
    public void preciseDetectionListsTheHpvGoodsAndTheDetector() throws Exception {
        ARouter.getInstance().build("/view/hpvPreciseDetection").navigation();
        HpvPreciseDetectionActivity activity = Robolectric.buildActivity(HpvPreciseDetectionActivity.class, next(HpvPreciseDetectionActivity.class)).setup().get();
        // Both loads are awaited together: the list of two goods and the supplier goods, each
        // arriving on its own.
        waitFor(() -> activity.goodsAdapter.getData().size() == 2 && activity.supplierGoods != null);
        assertEquals(4, activity.goods.get(0).getSpuId());
        // The product name has to match stored goods 3, the same spu that the "more" link opens
        // below.
        assertEquals(server.store.goods(3).getString("goods_name"), activity.productName.getText().toString());

        activity.moreLayout.performClick();
        Intent detail = next(GoodsDetailActivity.class);
        // The default of 0 makes a missing extra fail the check.
        assertEquals(3L, detail.getLongExtra("spu_id", 0));
    }

    @Test
    public void progressWithoutLoadedPeopleOpensTheEmptyReport() throws Exception {
        // The backend is gone, so the people never load.
        server.stop();
        // Built without an intent and with the backend already stopped, so hpvData never gets its
        // people.
        ElneRiaActivity home = Robolectric.buildActivity(ElneRiaActivity.class).setup().get();
        // The failed request gives no condition to poll, so a fixed pause lets it return before
        // the looper is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        home.listButton.performClick();
        // The default of -1 tells a missing extra apart from the 0 the screen is expected to send.
        assertEquals(0, next(ReportDetailsActivity.class).getIntExtra("is_no_data", -1));
    }

    /** Opens the HPV home from the detection choice, as the home icon does, and waits for its people. */
    private ElneRiaActivity openHome() throws InterruptedException {
        ARouter.getInstance().build("/view/detectionSelection").navigation();
        // Each screen change takes two steps: the click or navigation records an intent, and the
        // test builds the next activity from it.
        DetectionSelectionActivity selection = Robolectric.buildActivity(DetectionSelectionActivity.class, next(DetectionSelectionActivity.class)).setup().get();
        selection.findViewById(R.id.icon2).performClick();
        ElneRiaActivity home = Robolectric.buildActivity(ElneRiaActivity.class, next(ElneRiaActivity.class)).setup().get();
        waitFor(() -> home.hpvData.getListBean() != null && home.avatarView.getVisibility() == View.VISIBLE);
        // The other tests depend on exactly two people, with position 0 valid and position 1
        // expired.
        assertEquals(2, home.hpvData.getListBean().size());
        return home;
    }

    /** "My reports", then the person at position. */
    private static void pickPerson(ElneRiaActivity home, int position) throws InterruptedException {
        home.listButton.performClick();
        // Idling lets the dialog's fragment transaction commit so it appears among the fragments,
        // and the null check fails the test early if it never shows.
        shadowOf(Looper.getMainLooper()).idle();
        ViewProgressListDialogFragment people = dialog(home, ViewProgressListDialogFragment.class);
        assertNotNull(people);
        people.itemClickListener.onItemClick(people, position);
        // Runs whatever the pick posted, which is either starting the report list or showing the
        // code dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls with peek, which leaves the start in place, then pops it with getNextStartedActivity,
     * so each call uses up exactly one start. If a different screen started, the class-name check
     * fails.
     */
    private static Intent next(Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * added one of the type. Callers treat null as "not shown yet" inside waitFor.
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
     * Polls every 20 ms for up to 20 s, idling the main looper each round, and asserts once more
     * so a timeout fails the test.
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
