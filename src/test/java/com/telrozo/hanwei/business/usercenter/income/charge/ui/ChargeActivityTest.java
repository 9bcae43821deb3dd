/*
 * Drives the top-up screen end to end against a local backend started for one phone in each test.
 * openCharge goes from the income screen through its button to ChargeActivity and waits for the
 * two pay channels; each test then fills an amount and submits. The paid path depends on the
 * PayTask stub's static nextResultStatus, which tearDown resets so that one test's status never
 * carries into the next. Balances are read back through the credit endpoint and top-ups through
 * WalletEndpoints, so each result is checked on the server as well as on screen.
 */
package com.telrozo.hanwei.business.usercenter.income.charge.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;
import com.telrozo.hanwei.business.usercenter.income.myincome.ui.IncomeActivity;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import backend.Store;
import backend.WalletEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Top-up from the income screen: paid through Alipay, the result screen polls until the payment
 * is confirmed and the balance rises; a tapped channel is the one paid with; an amount under the
 * minimum is refused before paying.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    /**
     * The wallet user is created and logged in under this phone, and setUp then fetches that user
     * from the backend's store by it.
     */
    private static final String PHONE = "13800001202";
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
        user = server.store.usersByPhone.get(PHONE);
    }

    @After
    public void tearDown() {
        // The stub's status is static, so it is cleared here, or a later test would pay with it.
        PayTask.nextResultStatus = null;
        server.stop();
    }

    @Test
    public void paidTopUpRaisesTheBalance() throws Exception {
        ChargeActivity charge = openCharge();
        charge.amountInput.setText("50");
        // The stub returns this status for the next payment, and that is what lets the screen go
        // on to the result activity.
        PayTask.nextResultStatus = "9000";
        charge.submitButton.performClick();
        WalletTests.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChargeResultActivity result = WalletTests.started(ChargeResultActivity.class);
        // The result screen must carry the serial of the newest top-up recorded for this user. The
        // balance is still 0.00 because the server has not marked that top-up paid.
        String czSeq = WalletEndpoints.lastTopUp(server, user);
        assertEquals(czSeq, result.czSeq);
        assertEquals("0.00", credit().getString("cz_credit"));

        // The result screen's polling waits for the server to mark the top-up paid. Only then does
        // the title change to the success string and the balance read 50.00 for the 50 entered.
        WalletEndpoints.markTopUpPaid(server, user, czSeq);
        WalletTests.waitFor(() -> result.getString(R.string.comm_charge_success).equals(result.titleText.getText().toString()));
        assertEquals("50.00", credit().getString("cz_credit"));
    }

    @Test
    public void tappedChannelIsTheOnePaidWith() throws Exception {
        ChargeActivity charge = openCharge();
        // The stock handler is kept so the wrapper below can record pay_type and still answer as
        // before.
        BackendServer.Handler preparePay = server.handlers.get("/user/v1/Ewallet/ApiEwallet/preparePay");
        AtomicReference<String> sentPayType = new AtomicReference<>();
        server.on("/user/v1/Ewallet/ApiEwallet/preparePay", request -> {
            sentPayType.set(request.str("pay_type"));
            return preparePay.handle(request);
        });
        // No layout pass runs on its own here, so the list is measured and laid out at 720 by
        // 1280. Without this its first row has no view holder to find.
        charge.channelList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        charge.channelList.layout(0, 0, 720, 1280);
        // Tapping the first channel replaces the default selection, and the backend must then
        // receive that same pay_type.
        charge.channelList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_click).performClick();
        assertEquals("13", charge.selectedPayType);

        charge.amountInput.setText("50");
        charge.submitButton.performClick();
        WalletTests.waitFor(() -> sentPayType.get() != null);
        assertEquals("13", sentPayType.get());
    }

    @Test
    public void amountUnderTheMinimumIsRefused() throws Exception {
        ChargeActivity charge = openCharge();
        // Zero is under the minimum of 1 named in the message, so the screen refuses the amount
        // before sending any request. lastTopUp staying null shows that no top-up was created.
        charge.amountInput.setText("0");
        charge.submitButton.performClick();
        assertEquals(charge.getString(R.string.charge_amount_less, "1"), WalletTests.message(charge));
        assertNull(WalletEndpoints.lastTopUp(server, user));
    }

    /**
     * Opens income and waits until its wallet config has loaded, then follows withdrawButton,
     * which here starts the charge screen. The default channel is checked before the screen is
     * returned.
     */
    private ChargeActivity openCharge() throws InterruptedException {
        IncomeActivity income = WalletTests.open(IncomeActivity.class, ARouter.getInstance().build("/view/income"));
        WalletTests.waitFor(() -> income.ewalletConfig != null);
        income.withdrawButton.performClick();
        ChargeActivity charge = WalletTests.started(ChargeActivity.class);
        WalletTests.waitFor(() -> charge.channelAdapter.getData().size() == 2);
        assertEquals("14", charge.selectedPayType);
        return charge;
    }

    /**
     * Posts an empty body to the credit endpoint as the logged-in user and returns its data
     * object, in which cz_credit is the balance as a two-decimal string.
     */
    private JSONObject credit() throws IOException {
        return LocalBackend.post(server, "/v1_user_my/credit", new JSONObject()).getJSONObject("data");
    }
}
