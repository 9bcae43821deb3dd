/*
 * Starts a wallet backend for one member through WalletTests, raises that member to level 4 and
 * adds one order created now with 79.00 paid. It then opens the performance screen by its route.
 * The test polls until PV is shown and checks that both this month's PV and the total PV equal
 * that single order. Last, it opens the date picker and drives the picker's value callback
 * directly to check the year-month label.
 */
package com.telrozo.hanwei.business.usercenter.performance.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.util.Calendar;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Performance: this month's PV is what the user's paid orders of the month came to; a month picked
 * on the wheel reads as year-month with two digits, as the month asked for does.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePerformanceActivityTest {

    private static final String PHONE = "13800001207";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
        Store.User user = server.store.usersByPhone.get(PHONE);
        // The store user is changed before the screen opens, so the screen's requests read these
        // values.
        user.level = 4;
        JSONObject order = new JSONObject();
        order.put("ono", "HW1");
        order.put("status", 20);
        // create_time is in seconds, so the millisecond clock is divided by 1000; that places the
        // order in the current month.
        order.put("create_time", System.currentTimeMillis() / 1000);
        order.put("total_pay", "79.00");
        user.orders.add(order);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheMonthsPv() throws InterruptedException {
        MinePerformanceActivity performance = WalletTests.open(MinePerformanceActivity.class,
                ARouter.getInstance().build("/view/mine_performance"));
        WalletTests.waitFor(() -> performance.pvView.getText().length() > 0);
        assertEquals("79.00", performance.pvView.getText().toString());
        assertEquals("79.00", performance.totalPvView.getText().toString());

        performance.findViewById(R.id.pickerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm hands over the wheels' positions: this year, September.
        performance.datePickerDialog.config.typeConfig.onValuesChanged(0, 8);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-09", performance.dateView.getText().toString());
    }
}
