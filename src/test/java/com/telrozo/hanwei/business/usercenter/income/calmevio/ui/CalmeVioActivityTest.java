/*
 * Each test binds a bank card for the logged-in user through the backend, then opens income by its
 * route and follows its detail link to the withdrawal screen. The first test withdraws, confirms,
 * reads the remaining credit from the backend and returns to income to find the withdrawal as the
 * newest row. The other two check that submit stays disabled for amounts the screen refuses. The
 * Config qualifiers fix the screen size, so layouts measure the same in every run.
 */
package com.telrozo.hanwei.business.usercenter.income.calmevio.ui;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Withdrawal with a bound card, reached from income: a confirmed amount leaves the withdrawable
 * credit and shows in income's list going out; an amount over it cannot be submitted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalmeVioActivityTest {

    private static final String PHONE = "13800001204";
    private BackendServer server;
    private IncomeActivity income;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
        // Binding needs an SMS code: one is requested for the phone, read back from the server and
        // sent in the same form as the card details.
        JSONObject form = new JSONObject();
        form.put("phone", PHONE);
        form.put("scene", "register_login");
        LocalBackend.post(server, "/v1_sms_index/getSmsCode", form);
        form.put("sms_code", server.smsCode(PHONE));
        form.put("cnname", "张三");
        form.put("tincode", "11010519491231002X");
        form.put("bank_number", "6222020200112233445");
        form.put("province_id", 440000);
        form.put("city_id", 440100);
        // The bind must answer code 0 before any screen opens; otherwise the test stops here.
        assertEquals(0, LocalBackend.post(server, "/v1_user_withdrawal/createBankInfo", form).getIntValue("code"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void confirmedWithdrawalLeavesTheCreditAndShowsInIncome() throws Exception {
        CalmeVioActivity withdraw = open();
        // The result button stays hidden until a withdrawal has gone through.
        assertFalse(withdraw.resultButton.isShown());
        withdraw.amountInput.setText("250.50");
        assertTrue(withdraw.submitButton.isEnabled());
        withdraw.submitButton.performClick();
        // The confirm dialog's button field is set only once its view is built, so the wait is on
        // that field.
        WalletTests.waitFor(() -> withdraw.confirmDialog.confirmButton != null);
        withdraw.confirmDialog.confirmButton.performClick();
        WalletTests.waitFor(() -> withdraw.getString(R.string.income_cash_submit_succeed).equals(withdraw.resultTitle.getText().toString()));
        assertTrue(withdraw.resultButton.isShown());
        // From the 500.00 that open checks, 500.00 − 250.50 = 249.50 remains withdrawable.
        assertEquals("249.50", LocalBackend.post(server, "/v1_user_my/credit", new JSONObject())
                .getJSONObject("data").getString("withdrawable_credit"));

        // Done reloads income, whose newest row is the withdrawal going out.
        withdraw.resultButton.performClick();
        // The new row can only be read once the list has three rows and the holder at position 0
        // is laid out.
        WalletTests.waitFor(() -> income.adapter.getData().size() == 3
                && income.recyclerView.findViewHolderForAdapterPosition(0) != null);
        TextView value = income.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value);
        assertEquals("250.50", value.getText().toString());
        // The amount shows without a sign; the outgoing direction is carried by the
        // amount_negative colour.
        assertEquals(withdraw.getColor(R.color.amount_negative), value.getCurrentTextColor());
    }

    @Test
    public void amountOverTheBalanceCannotBeSubmitted() throws Exception {
        CalmeVioActivity withdraw = open();
        // 600 exceeds the 500.00 that can be withdrawn, so submit is disabled and the balance line
        // shows the limit message.
        withdraw.amountInput.setText("600");
        assertFalse(withdraw.submitButton.isEnabled());
        assertEquals(withdraw.getString(R.string.txt_below_max_cash_amount), withdraw.balanceText.getText().toString());
    }

    @Test
    public void aLoneDecimalPointIsNoAmountYet() throws Exception {
        CalmeVioActivity withdraw = open();
        // A lone point counts as no amount, so submit stays disabled.
        withdraw.amountInput.setText(".");
        assertFalse(withdraw.submitButton.isEnabled());
    }

    /**
     * Follows the app's path through income, kept in a field so the first test can check it after
     * Done. The detail link is clicked only after the income data has loaded. The wait peeks
     * without consuming until an intent is recorded, then started consumes that intent and builds
     * the screen.
     */
    private CalmeVioActivity open() throws InterruptedException {
        income = WalletTests.open(IncomeActivity.class, ARouter.getInstance().build("/view/income"));
        WalletTests.waitFor(() -> income.incomeData != null);
        income.detailLinkView.performClick();
        WalletTests.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        CalmeVioActivity withdraw = WalletTests.started(CalmeVioActivity.class);
        // allCashAmount is the withdrawable credit before any withdrawal, the base both the
        // success and the over-limit cases work from.
        assertEquals("500.00", withdraw.allCashAmount);
        return withdraw;
    }
}
