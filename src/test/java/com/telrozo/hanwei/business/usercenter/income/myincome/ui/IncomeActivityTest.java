/*
 * Checks the income screen against a local backend started for each test. On opening, the screen
 * loads the wallet totals into incomeData and the current month's credit log into the adapter,
 * which holds two entries for this user. The first test follows the detail link, which, with no
 * bound card, starts the bind screen carrying the withdrawable amount. The second test picks
 * months through the date picker dialog's wheels and checks that after the reload the list's first
 * row is not pushed above the top.
 */
package com.telrozo.hanwei.business.usercenter.income.myincome.ui;

import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Income: the wallet totals and this month's credit log come from the backend; withdrawing without
 * a bound card leads to binding one, with the withdrawable amount; a picked month's list starts at its top.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start("13800001201");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsCreditAndLogAndWithdrawLeadsToBindingACard() throws InterruptedException {
        IncomeActivity income = WalletTests.open(IncomeActivity.class, ARouter.getInstance().build("/view/income"));
        WalletTests.waitFor(() -> income.incomeData != null && income.adapter.getData().size() == 2);
        assertTrue(income.withdrawableCreditView.getText().toString().contains("500"));
        // The screen text only has to contain 500, while the model keeps the two-decimal string
        // that is passed on to the bind screen.
        assertEquals("500.00", income.incomeData.getWithdrawableCredit());

        income.detailLinkView.performClick();
        WalletTests.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        MessageVerifyActivity bind = WalletTests.started(MessageVerifyActivity.class);
        // The bind screen receives the same withdrawable amount.
        assertEquals("500.00", bind.allCashAmount);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void afterPickingMonthsTheFirstRowIsWhole() throws InterruptedException {
        IncomeActivity income = WalletTests.open(IncomeActivity.class, ARouter.getInstance().build("/view/income"));
        WalletTests.waitFor(() -> income.adapter.getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first page's "no more data" lands
        // Last July has no credit (one row: the empty view); this month has two. The footer lifts neither list.
        pickMonth(income, 1, 6);
        WalletTests.waitFor(() -> income.adapter.getData().isEmpty());
        // Year position 0 with the current Calendar.MONTH, which counts from 0 as the wheel
        // positions do, brings back this month's two rows.
        pickMonth(income, 0, Calendar.getInstance().get(Calendar.MONTH));
        // Waiting until the refresh layout has no pending layout makes sure the positions read
        // below are final.
        WalletTests.waitFor(() -> income.adapter.getData().size() == 2 && !income.refreshLayout.isLayoutRequested());
        // The list's own top plus its first row's top must not be negative, so the row starts
        // inside the screen.
        assertTrue(income.recyclerView.getTop() + income.recyclerView.getChildAt(0).getTop() >= 0);
    }

    /** Picks a year and a month position on the month wheels and confirms. */
    private static void pickMonth(IncomeActivity income, int year, int month) throws InterruptedException {
        // Tapping the month selector shows the dialog, and its wheels can only be set once the
        // dialog is resumed. The third child of the dialog's first container is then tapped to
        // confirm, which depends on the order of the dialog's layout.
        income.monthSelectView.container.performClick();
        WalletTests.waitFor(() -> income.datePickerDialog.isResumed());
        income.datePickerDialog.controller.firstWheel.setCurrentItem(year);
        income.datePickerDialog.controller.secondWheel.setCurrentItem(month);
        ((ViewGroup) ((ViewGroup) income.datePickerDialog.getView()).getChildAt(0)).getChildAt(2).performClick();
    }
}
