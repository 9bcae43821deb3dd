/*
 * Checks that the Mine tab reacts once to a WeChat binding and once to an account switch, even
 * after the page has been pulled to refresh three times. setUp logs a member in, gives it a
 * superior and wraps the page endpoint so that pageLoads counts each call. The test opens the tab
 * and waits until the fragment holds the user's id, then refreshes three times. Next it binds
 * WeChat by handing a success response to WXEntryActivity and counts the success toasts. Last, it
 * switches account through the multi-account dialog and expects exactly one more page load. settle
 * and waitFor drive the main looper from the test thread.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import android.widget.Toast;

import androidx.fragment.app.Fragment;


import com.telrozo.hanwei.MainActivity;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.start.LocalBackend;
import com.telrozo.hanwei.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.account.TokenHolder;
import backend.BackendServer;
import widget.ui.CommonToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab of a member with a referrer, pulled to refresh three times; then WeChat is bound
 * (WeChat hands back its code) and a linked account is chosen: each is handled once, not
 * once for each refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterRefreshTest {
    private static final String PHONE = "13800003333";
    private BackendServer server;
    /**
     * Counts calls to the page endpoint. It is atomic because the handler may run on another
     * thread than the test that reads it.
     */
    private final AtomicInteger pageLoads = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        // Gives the member a superior: the id of a second user, fetched from the store by phone
        // number.
        server.store.userFor(PHONE).superiorId = server.store.userFor("13800004444").id;
        // Keeps the default handler before replacing it, so the wrapper counts the call and then
        // answers exactly as before.
        BackendServer.Handler page = server.handlers.get("/v1_user_my/index");
        server.on("/v1_user_my/index", request -> {
            pageLoads.incrementAndGet();
            return page.handle(request);
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refreshesDoNotRepeatWhatFollows() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabClick(MainActivity.TAB_USER_CENTER);
        UserCenterFragment mine = (UserCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_USER_CENTER));
        long userId = server.store.userFor(PHONE).id;
        // The refreshes only start after the first load has put this user's id into the fragment.
        waitFor(() -> mine.userId == userId);

        for (int i = 0; i < 3; i++) {
            // autoRefresh must report that it started. idleFor then advances the main looper clock
            // by two seconds, so delayed refresh tasks also run before the next pull.
            assertTrue(mine.refreshLayout.autoRefresh());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        settle();

        // Installs a package under WeChat's package name into Robolectric's package manager before
        // the bind view is clicked.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(main.getPackageManager()).installPackage(weChat);
        mine.lighteningView.performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        // WeChat's reply is delivered by building WXEntryActivity and calling onResp with errCode
        // 0 and an auth code. The store's weChatBound flag then shows that the backend received
        // the binding.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        waitFor(() -> server.store.userFor(PHONE).weChatBound);
        settle();
        // Counts the shown toasts whose text equals the bind-success string. A count of 3 or 4
        // would mean the result was handled once per refresh; only 1 passes. Each shown toast is
        // cast to CommonToast to read its text.
        int bound = 0;
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            bound += mine.getString(R.string.bind_weixin_success).contentEquals(((CommonToast) toast).textView.getText()) ? 1 : 0;
        }
        assertEquals(1, bound);

        // Takes the token and the page count just before the switch, so the checks below measure
        // only what the switch causes.
        String oldToken = TokenHolder.token;
        int before = pageLoads.get();

        mine.showMultiAccountDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last MultiAccountDialogFragment in the list. shown is a final copy of it that
        // the lambda can capture.
        MultiAccountDialogFragment dialog = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MultiAccountDialogFragment) {
                dialog = (MultiAccountDialogFragment) fragment;
            }
        }
        MultiAccountDialogFragment shown = dialog;
        // Waits until the dialog's adapter holds exactly one linked account before clicking quick
        // login on it.
        waitFor(() -> shown.adapter.data != null && shown.adapter.data.size() == 1);
        dialog.getDialog().findViewById(R.id.tv_quick_login).performClick();
        // A changed token shows the switch went through. The page loads that follow it are then
        // given time by settle.
        waitFor(() -> !TokenHolder.token.equals(oldToken));
        settle();
        // One switch must cause exactly one page load, however many refreshes came before.
        assertEquals(before + 1, pageLoads.get());
    }

    /**
     * Runs the main looper 50 times, 20 ms apart (about one second), so late or repeated handling
     * has time to show before counts are read.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Same polling as above: every 20 ms for up to 20 seconds, then asserts the condition.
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
