package com.telrozo.hanwei.business.usercenter.income.myincome.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.income.messageverify.ui.MessageVerifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Income: the wallet totals and this month's credit log come from the backend; withdrawing without
 * a bound card leads to binding one, with the withdrawable amount.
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
        assertEquals("500.00", income.incomeData.getWithdrawableCredit());

        income.detailLinkView.performClick();
        WalletTests.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        MessageVerifyActivity bind = WalletTests.started(MessageVerifyActivity.class);
        assertEquals("500.00", bind.allCashAmount);
    }
}
