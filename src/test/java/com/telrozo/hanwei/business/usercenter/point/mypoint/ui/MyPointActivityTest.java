/*
 * Each test starts a wallet backend, and open() routes to My points and waits for the balance and
 * this month's single log row. The tests check the balance, the month label and a month picked
 * through pick(). pick() opens the date dialog, sets both wheels and taps the dialog's confirm
 * view. The paging test adds 22 one-point group packets, reloads the month and then uses dragUntil
 * to swipe the list, loading further pages, pulling back to the first page and paging on again.
 */
package com.telrozo.hanwei.business.usercenter.point.mypoint.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GivePointActivity;
import com.telrozo.hanwei.start.LocalBackend;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My points: the balance and this month's points log, the month shown as year-MM and picked on
 * the wheels; a month's log pages on as the finger scrolls it, also after a month that ended and
 * after a pull; giving points opens the packet page, and with no points left it is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPointActivityTest {

    private static final String PHONE = "13800001208";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPointsAndLogAndOpensGiving() throws InterruptedException {
        MyPointActivity points = open();
        assertEquals("100", points.myPointBean.getPayPointsUsable());
        // The single row of this month carries the member's opening 100 points.
        assertEquals("+100", points.logAdapter.getData().get(0).getChangePoints());
        // The month shown is the month the log is asked for: year-MM.
        assertEquals(points.pointLogForm.getStartDate().substring(0, 7), points.dateSelectView.leftText.getText().toString());

        // March of last year, picked on the wheels, is shown the same way; its log is empty.
        pick(points, 1, 2);
        // Month index 2 is March because the wheel is zero-based; year index 1 is the entry after
        // the current year in yearList.
        assertEquals(points.yearList.get(1).getId() + "-03", points.dateSelectView.leftText.getText().toString());
        WalletTests.waitFor(() -> points.logAdapter.getData().isEmpty());

        points.findViewById(R.id.my_point_give).performClick();
        WalletTests.started(GivePointActivity.class);
    }

    @Test
    public void noPointsToGiveIsRefused() throws InterruptedException {
        // The balance is zeroed before the screen opens, so the screen loads zero points.
        server.store.usersByPhone.get(PHONE).points = 0;
        MyPointActivity points = open();
        points.findViewById(R.id.my_point_give).performClick();
        assertEquals(points.getString(R.string.point_have_no_point_toast), WalletTests.message(points));
    }

    @Test
    public void aMonthPagesAgainAfterAMonthThatEndedAndAfterAPull() throws Exception {
        MyPointActivity points = open(); // this month's one row: its list ends
        // Lets delayed main-looper work from the first load finish before more rows are created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 22; i++) {
            JSONObject packet = new JSONObject();
            packet.put("total_amount", 1);
            packet.put("packet_number", 1);
            // Each post makes one group packet of 1 point, adding one log row, so with the opening
            // row the month holds 23.
            LocalBackend.post(server, "/v1_user_packet/createGroup", packet);
        }
        // Picking the month already shown reloads it from the first page, so 23 rows page as 10,
        // 10 and 3.
        pick(points, 0, points.selectedMonthIndex); // now 23 rows: pages of 10, 10 and 3
        WalletTests.waitFor(() -> points.logAdapter.getData().size() == 10);
        // Moving the finger up scrolls to the list's end and loads more until all 23 rows are in;
        // moving it down at the top pulls a refresh back to 10 rows; the last drag checks that
        // paging works again after that refresh.
        dragUntil(points, -1, () -> points.logAdapter.getData().size() == 23);
        dragUntil(points, 1, () -> points.logAdapter.getData().size() == 10);
        dragUntil(points, -1, () -> points.logAdapter.getData().size() == 23);
    }

    private static void pick(MyPointActivity points, int year, int month) throws InterruptedException {
        points.dateSelectView.container.performClick();
        WalletTests.waitFor(() -> points.datePickerDialog.getView() != null);
        // Wheel items are set directly instead of by scrolling.
        points.datePickerDialog.controller.firstWheel.setCurrentItem(year);
        points.datePickerDialog.controller.secondWheel.setCurrentItem(month);
        ((ViewGroup) ((ViewGroup) points.datePickerDialog.getView()).getChildAt(0)).getChildAt(2).performClick();
    }

    /** Drags a finger over the log, up (-1) or down (1), until done holds. */
    private static void dragUntil(MyPointActivity points, int direction, BooleanSupplier done) throws InterruptedException {
        View list = points.findViewById(R.id.my_point_log_list);
        View window = points.getWindow().getDecorView();
        // Makes up to 20 swipes. Each swipe is a down, ten moves of 60 px at 16 ms steps (600 px
        // in all) and an up. After each swipe the thread sleeps 300 ms so the backend can answer,
        // then idles a second of looper time for the scroll and the load. The waitFor at the end
        // fails the test if done never holds.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            // Events are sent to the decor view, so the list's centre is taken in window
            // coordinates.
            float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + direction * step * 60, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + direction * 600, 0));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        WalletTests.waitFor(done);
    }

    private MyPointActivity open() throws InterruptedException {
        MyPointActivity points = WalletTests.open(MyPointActivity.class, ARouter.getInstance().build("/view/myPoint"));
        // Waits for the balance and the single row together, since they come from separate loads.
        WalletTests.waitFor(() -> points.myPointBean != null && points.logAdapter.getData().size() == 1);
        return points;
    }
}
