/*
 * Drives the login screen against a local backend that each test starts and stops. Each test
 * checks what a sign-in path leaves behind: the token in TokenHolder and in shared preferences,
 * the server's token table, the login event, toasts, and whether the screen finishes. Every test
 * starts with an empty TokenHolder.token and an activity already through setup, and accepts the
 * agreement before acting on views by id. Server replies arrive asynchronously, so each check on
 * their effect goes through waitFor, which runs the main looper until the condition holds.
 * requestCode and enterCode split the SMS flow so that the WeChat binding test can reuse it once
 * the bind prompt appears.
 */
package com.telrozo.hanwei.business.login.ui;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.TokenHolder;
import app.common.util.SpHelper;
import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login on the login screen against the backend stand-in: the SMS code the server sent logs the
 * phone in (token stored, event_bus_login posted, screen closed); a wrong code or phone is shown;
 * WeChat without the WeChat app is refused; a WeChat code not yet bound asks for a phone to bind; a
 * phone with linked accounts chooses one and is logged in as it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * This is the digit-only form of the "138 0013 8000" that requestCode types. server.smsCode is
     * looked up by this form, so the screen strips the spaces before it sends the number.
     */
    private static final String PHONE = "13800138000";

    private BackendServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test keeps sent codes and issued tokens from carrying over to
        // the next test.
        server = LocalBackend.start();
        // The token is cleared before the activity is built, so the isEmpty and equality checks
        // see only what this test's login stored.
        TokenHolder.token = "";
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be clicked at once.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity finishes its lifecycle before the server that setUp started is stopped.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void smsCodeLogsInStoresTokenAndPostsLogin() {
        // Every test accepts the agreement before any login action.
        activity.findViewById(R.id.and_accept_agreement_icon).performClick();
        List<Object> logins = new ArrayList<>();
        // The activity is the lifecycle owner, so only events posted while it lives are collected;
        // a login must post exactly one.
        LiveEventBus.get().with("event_bus_login").observe(activity, logins::add);

        requestCode();
        // The code is read back from the server, so the test enters whatever code the server
        // generated.
        enterCode(server.smsCode(PHONE));

        // Finishing is the last step of a successful login, so the token checks run only after it.
        waitFor(activity::isFinishing);
        assertFalse(TokenHolder.token.isEmpty());
        // The same token must sit in memory and in preferences under hanwei_user_token.
        assertEquals(TokenHolder.token,
                SpHelper.getInstance(RuntimeEnvironment.getApplication()).getString("hanwei_user_token"));
        // The token must be one the server itself issued.
        assertTrue(server.store.tokens.containsKey(TokenHolder.token));
        assertEquals(1, logins.size());
    }

    @Test
    public void wrongSmsCodeIsReported() {
        activity.findViewById(R.id.and_accept_agreement_icon).performClick();
        requestCode();
        String sent = server.smsCode(PHONE);
        // This always enters a code that differs from the one sent. If the server happened to send
        // 123456, the test enters 654321 instead.
        enterCode(sent.equals("123456") ? "654321" : "123456");

        // The toast appears after the server rejects the code, so the test waits for it.
        // commonToast stays null until the first toast is shown.
        waitFor(() -> activity.commonToast != null && "验证码错误".contentEquals(activity.commonToast.textView.getText()));
        assertFalse(activity.isFinishing());
        assertTrue(TokenHolder.token.isEmpty());
    }

    @Test
    public void wrongPhoneIsReported() {
        activity.findViewById(R.id.and_accept_agreement_icon).performClick();
        ((TextView) activity.findViewById(R.id.good_thing_input_box_input_et)).setText("238 0013 8000");
        activity.findViewById(R.id.get_sms_code_btn).performClick();

        assertEquals(activity.getString(R.string.phone_number_error), activity.commonToast.textView.getText().toString());
        // No code was ever sent for the rejected number.
        assertNull(server.smsCode("23800138000"));
    }

    @Test
    public void weChatWithoutAppIsReported() {
        activity.findViewById(R.id.and_accept_agreement_icon).performClick();

        // No WeChat app is installed under Robolectric, so the tap shows the install error right
        // away.
        activity.findViewById(R.id.wx_login_layout).performClick();

        assertEquals(activity.getString(R.string.error_install_we_chat), activity.commonToast.textView.getText().toString());
    }

    @Test
    public void weChatCodeThenBindPhoneLogsIn() {
        activity.findViewById(R.id.and_accept_agreement_icon).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // A successful SendAuth response carrying wx-code-1 is passed straight to
        // WXEntryActivity.onResp, which is where the WeChat SDK would deliver it. The login screen
        // reacts afterwards, so the next step waits.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);

        // A WeChat account not yet bound: the screen asks for the phone to bind.
        waitFor(() -> activity.isBindingWeChat);
        // In binding mode the confirm button reads confirm_bind.
        assertEquals(activity.getString(R.string.confirm_bind), activity.confirmButton.getText().toString());

        requestCode();
        enterCode(server.smsCode(PHONE));

        waitFor(activity::isFinishing);
        assertTrue(server.store.tokens.containsKey(TokenHolder.token));
        // The issued token belongs to the PHONE user, so completing the bind logged in the phone's
        // account.
        assertEquals(PHONE, server.store.tokens.get(TokenHolder.token).phone);
    }

    @Test
    public void phoneWithLinkedAccountsChoosesOneAndIsLoggedInAsIt() {
        activity.findViewById(R.id.and_accept_agreement_icon).performClick();
        ((TextView) activity.findViewById(R.id.good_thing_input_box_input_et)).setText("137 0000 0000");
        activity.findViewById(R.id.get_sms_code_btn).performClick();
        waitFor(() -> server.smsCode("13700000000") != null);
        enterCode(server.smsCode("13700000000"));

        // The phone's own account, the old shop account with its clerk account, the old member account.
        RecyclerView accounts = activity.findViewById(R.id.user_list_rv);
        // Position 3 is the fourth row. Once it exists, all four accounts listed above have been
        // laid out.
        waitFor(() -> accounts.getLayoutManager().findViewByPosition(3) != null);
        // accounts.get(1) is the old shop account, and its first child is the clerk. The clerk
        // shows at list position 2, right after the shop account.
        Store.User clerk = server.store.usersByPhone.get("13700000000").accounts.get(1).children.get(0);
        View row = accounts.getLayoutManager().findViewByPosition(2);
        // Each row shows the account id as its name.
        assertEquals(String.valueOf(clerk.id), ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        row.performClick();
        // The test waits for the selection to take effect, so that confirming acts on the clerk.
        waitFor(() -> activity.selectedUserId == clerk.id);
        activity.findViewById(R.id.confirm_connect_btn).performClick();

        waitFor(activity::isFinishing);
        // The token maps to the clerk's own user record, not to the phone's account.
        assertEquals(clerk, server.store.tokens.get(TokenHolder.token));
        assertEquals("店员账号", clerk.nickname);
    }

    /** Accepts the agreement, types the phone and taps "get code" until the server has sent one. */
    private void requestCode() {
        ((TextView) activity.findViewById(R.id.good_thing_input_box_input_et)).setText("138 0013 8000");
        activity.findViewById(R.id.get_sms_code_btn).performClick();
        // The test polls until the server has recorded a code, so that enterCode can read it.
        waitFor(() -> server.smsCode(PHONE) != null);
    }

    /**
     * Types the code into the second input and taps next. The result arrives later, so callers
     * wait on it.
     */
    private void enterCode(String code) {
        ((TextView) activity.findViewById(R.id.good_thing_input_box_input_et1)).setText(code);
        activity.findViewById(R.id.next_btn).performClick();
    }

    /**
     * Checks the condition, runs pending main-looper tasks, sleeps briefly and checks again. It
     * fails the test once the twenty-second deadline passes.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            // Tasks posted to the main thread, such as network callbacks, run here. Without this
            // call they would never run and every wait would time out.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause gives background threads time to progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
