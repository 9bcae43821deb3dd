/*
 * Builds the footprints screen for a logged-in user and waits until today carries a mark on the
 * calendar and two visitors are listed. It then selects the day two days earlier and expects that
 * day's single visitor. The backend's visits must therefore fall on today and on the day before
 * yesterday, counted from the clock when the test runs. Dates are computed with java.util.Calendar
 * and converted to the widget's own Calendar type.
 */
package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.os.Looper;

import com.aldetec.hanwei.common.widgets.calendarview.Calendar;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's footprints: the month's days with visitors are marked red, and a picked day lists
 * that day's visitors.
 */
@RunWith(RobolectricTestRunner.class)
public class GarveVikFooterActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000025");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void marksTheMonthsVisitDaysAndListsAPickedDaysVisitors() throws InterruptedException {
        GarveVikFooterActivity activity = Robolectric.buildActivity(GarveVikFooterActivity.class).setup().get();
        java.util.Calendar today = java.util.Calendar.getInstance();
        // java.util.Calendar counts months from 0, while the widget's Calendar takes 1 to 12,
        // hence the +1: March gives MONTH 2 and becomes 3. The schemes map is looked up by the
        // widget day's toString.
        Calendar day = new Calendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        // Both conditions are awaited together, so the assertion below reads a list that has
        // already loaded.
        waitFor(() -> activity.calendarView.schemes.containsKey(day.toString()) && activity.customers.size() == 2);
        assertEquals("孙小雨", activity.customers.get(0).getNickname());

        // add rolls over month and year boundaries, so on 1 March this gives 27 or 28 February.
        today.add(java.util.Calendar.DAY_OF_MONTH, -2);
        Calendar before = new Calendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        // Selecting the day makes the screen load that day's visitors, which replace the current
        // list.
        activity.calendarView.select(before, true);
        waitFor(() -> activity.customers.size() == 1);
        assertEquals("吴晓燕", activity.customers.get(0).getNickname());
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each time so responses get
     * delivered, then asserts the condition so a timeout fails the test.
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
