/*
 * Tests the customer management screen against a local backend, with ARouter initialised again
 * before each run. open() starts the activity with type 0. The tests wait for the level and
 * spending lists, load another day, follow a row into the detail or point-giving screen, switch
 * tabs to check the calendar's marked days, and use the year drop-down. The red-dot test wraps the
 * backend handler to count requests and reads LiveData's private version to tell when every reply
 * has been stored. Every asynchronous step goes through waitFor.
 */
package com.telrozo.hanwei.business.usercenter.customer.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.R;
import com.aldetec.hanwei.common.widgets.calendarview.Calendar;
import com.aldetec.hanwei.common.widgets.confirmdialog.ConfirmDialogFragment;
import com.telrozo.hanwei.business.usercenter.customer.customerdetail.ui.CustomerDetailActivity;
import com.telrozo.hanwei.business.usercenter.point.givepoint.ui.GiveOrientationPointActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer management lists the customers who joined on the picked day by level, and the day's
 * spending; a row opens the customer's detail or gives points that reach that customer, and each tab marks its own days; the year picker offers the years customers joined in.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // hasInit is a static ARouter flag, cleared by reflection so that init runs again against
        // this test's application.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000021");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTodaysCustomersAndOpensTheDetail() throws InterruptedException {
        CustomerManagementActivity activity = open();
        // For today's data, each of these three lists is expected to hold exactly one row.
        waitFor(() -> activity.level3Fragment.customerList.size() == 1
                && activity.level5Fragment.customerList.size() == 1
                && activity.consumptionFragment.consumptionList.size() == 1);
        assertEquals("王小明", activity.level3Fragment.customerList.get(0).getNickname());
        assertEquals("王小明", activity.consumptionFragment.consumptionList.get(0).getShowNickname());
        // The count label must equal customer_get_count formatted with 2, even though the list
        // shows one row.
        assertEquals(activity.getString(R.string.customer_get_count, 2), activity.level3Count.getText().toString());

        RecyclerView list = activity.level3Fragment.getView().findViewById(R.id.rv_customer_management_list);
        // Measuring and laying out by hand creates the view holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_see_detail).performClick();
        // The detail screen is not really started; Robolectric records the intent, which is
        // checked for its target class and customer id extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("mUserId"));
    }

    @Test
    public void anotherDayListsThatDaysCustomers() throws InterruptedException {
        CustomerManagementActivity activity = open();
        waitFor(() -> activity.level3Fragment.customerList.size() == 1);
        // The date is three days before now. loadDate takes a month that starts at 1, so
        // Calendar's month, which starts at 0, gets 1 added.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -3);
        activity.level3Fragment.loadDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH));
        waitFor(() -> activity.level3Fragment.customerList.size() == 1
                && "李小红".equals(activity.level3Fragment.customerList.get(0).getNickname()));
    }

    @Test
    public void giveNowGivesPointsThatReachThatCustomer() throws InterruptedException {
        CustomerManagementActivity activity = open();
        waitFor(() -> activity.level3Fragment.customerList.size() == 1);
        RecyclerView list = activity.level3Fragment.getView().findViewById(R.id.rv_customer_management_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_make_angel).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiveOrientationPointActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("register_user_id_key"));
        assertEquals("王小明", next.getStringExtra("nick_name_key"));

        // The recorded intent builds the give screen, so that screen receives the same id and
        // nickname extras.
        GiveOrientationPointActivity give = Robolectric.buildActivity(GiveOrientationPointActivity.class, next).setup().get();
        // The giver's usable points must be loaded before the amount of 20 is entered.
        waitFor(() -> "100".equals(give.usablePoints));
        give.amountInput.setText("20");
        give.submitButton.performClick();
        waitFor(() -> dialog(give) != null && dialog(give).getView() != null);
        dialog(give).getView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(give::isFinishing);
        // After 20 points are given, the receiver's balance on the backend must be 120.
        assertEquals(120, server.store.usersByPhone.get("13900000001").points);
    }

    /**
     * Returns the first ConfirmDialogFragment among the give screen's fragments, or null while
     * none has been added.
     */
    private static ConfirmDialogFragment dialog(GiveOrientationPointActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialogFragment) {
                return (ConfirmDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void svipTabMarksTheDaysItsCustomersJoinedAndBackAgain() throws Exception {
        // A tab tap sends its red-dot request twice (tap and page change) and the replies are shown
        // as they come, so the svip step waits until both of its requests have been answered.
        java.util.concurrent.atomic.AtomicInteger served = new java.util.concurrent.atomic.AtomicInteger();
        java.util.concurrent.atomic.AtomicInteger servedSvip = new java.util.concurrent.atomic.AtomicInteger();
        // The original handler is kept and called from the wrapper, so replies are unchanged.
        // Requests with type 5 are counted in servedSvip and all other types in served.
        BackendServer.Handler redNode = server.handlers.get("/v1_user_customer/redNode");
        server.on("/v1_user_customer/redNode", request -> {
            (request.integer(0, "type") == 5 ? servedSvip : served).incrementAndGet();
            return redNode.handle(request);
        });
        // mVersion starts at -1 and grows by one for each value stored. When version + 1 equals
        // the number of requests, every reply has been stored.
        Field version = androidx.lifecycle.LiveData.class.getDeclaredField("mVersion");
        version.setAccessible(true);
        CustomerManagementActivity activity = open();
        BooleanSupplier allAnswered = () -> {
            try {
                return version.getInt(activity.customerViewModel.redNodeData) + 1 == served.get() + servedSvip.get();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        };
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Keys in calendarView.schemes are the widget Calendar's string form, so both days are
        // built the same way with a month that starts at 1.
        String today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH)).toString();
        now.add(java.util.Calendar.DAY_OF_MONTH, -3);
        String threeDaysAgo = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH)).toString();
        // The first tab's red-dot reply must have marked today before the tab is switched.
        waitFor(() -> activity.calendarView.schemes.containsKey(today));

        activity.levl5Layout.performClick();
        // The key set must equal a one-entry set holding today, so any mark left over from the
        // first tab fails the wait.
        waitFor(() -> activity.viewPager.getCurrentItem() == 1 && activity.level5Fragment.customerList.size() == 1
                && servedSvip.get() == 2 && allAnswered.getAsBoolean()
                && activity.calendarView.schemes.keySet().equals(java.util.Collections.singleton(today)));
        assertEquals("赵大海", activity.level5Fragment.customerList.get(0).getNickname());

        activity.level3Layout.performClick();
        // Back on the first tab, the day three days ago must be marked exactly when it falls in
        // the current month. For example, on the 2nd of a month that day is in the previous month,
        // so its key must be absent.
        waitFor(() -> activity.viewPager.getCurrentItem() == 0 && activity.calendarView.schemes.containsKey(threeDaysAgo)
                == (now.get(java.util.Calendar.MONTH) == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)));
    }

    @Test
    public void yearPickerTurnsTheCalendarToThatYearsJanuary() throws InterruptedException {
        CustomerManagementActivity activity = open();
        waitFor(() -> activity.level3Fragment.customerList.size() == 1);
        activity.yearFragment.yearDropDown.performClick();
        waitFor(() -> activity.wrapper != null && activity.wrapper.isShowing());
        RecyclerView years = activity.wrapper.recyclerView;
        years.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        years.layout(0, 0, 1080, 2000);
        // Picking the first year offered must close the picker and set the form to that year with
        // month 1.
        String year = activity.wrapper.years.get(0);
        years.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> !activity.wrapper.isShowing() && activity.redNodeListForm.getMonth() == 1);
        assertEquals(year + "年", activity.yearFragment.yearHanwei.getText().toString());
        assertEquals(Integer.parseInt(year), activity.redNodeListForm.getYear());
    }

    @Test
    public void openedOnTheSpendingTabAsksForItsDays() throws InterruptedException {
        // Opened with type 3, the activity must land on page 3, and the red-dot form must then
        // carry type 7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("type", 3);
        CustomerManagementActivity activity = Robolectric.buildActivity(CustomerManagementActivity.class, intent).setup().get();
        waitFor(() -> activity.viewPager.getCurrentItem() == 3);
        assertEquals(7, activity.redNodeListForm.getType());
    }

    @Test
    public void yearPickerFitsBelowTheTopBar() throws InterruptedException {
        CustomerManagementActivity activity = open();
        activity.yearFragment.yearDropDown.performClick();
        waitFor(() -> activity.wrapper != null && activity.wrapper.isShowing());
        // Only a positive height is required, showing that the picker was not given zero room.
        assertTrue(activity.wrapper.getHeight() > 0);
    }

    private CustomerManagementActivity open() {
        // Type 0 opens on page 0, the first tab that the other tests wait on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("type", 0);
        return Robolectric.buildActivity(CustomerManagementActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 20 seconds, running the main looper's due tasks every 20 ms; the final
        // assertion reports a timeout as a failure.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
