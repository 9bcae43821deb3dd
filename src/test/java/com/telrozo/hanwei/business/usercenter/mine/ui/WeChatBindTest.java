/*
 * Sets up two members on a local backend: the first member's invite code is set as the second
 * member's superior, and the second member stays logged in as the user under test. The test opens
 * the Mine tab, waits for the lightening prompt and taps it twice. The first tap has no WeChat
 * package installed; the second comes after one is installed in the shadow package manager. It
 * then hands an authorisation response to WXEntryActivity and polls until the store user is marked
 * bound and the success toast shows.
 */
package com.telrozo.hanwei.business.usercenter.mine.ui;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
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

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;
import backend.UserEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat bind on the Mine tab: a member with a referrer is asked to bind WeChat; without WeChat the
 * tap says so; with it, the authorisation code WeChat hands back (WXEntryActivity) is posted to
 * /v1_user_login/weChatBind and the tab reports the bind.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
    private BackendServer server;
    /**
     * The store's record for the logged-in member, read after the bind to see the backend's flag.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800138073");
        // The invite code is taken from the first member's record; the second login then makes the
        // second member the session that the post and the activity use.
        String code = UserEndpoints.inviteCode(server.store.userFor("13800138073"));
        LocalBackend.login(server, "13800138074");
        user = server.store.userFor("13800138074");
        JSONObject form = new JSONObject();
        form.put("promotion_code", code);
        // Setup stops here unless the post answers code 0, so a refused referrer link shows up as
        // a setup failure rather than as a missing prompt later.
        assertEquals(0, LocalBackend.post(server, "/v1_user_inviteCode/setSuperior", form).getIntValue("code"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void codeFromWeChatBindsTheAccount() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabClick(MainActivity.TAB_USER_CENTER);
        UserCenterFragment mine = (UserCenterFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.tabTag(MainActivity.TAB_USER_CENTER));
        // Both the visibility and the text are awaited because the profile that drives the prompt
        // arrives asynchronously.
        waitFor(() -> mine.lighteningView.getVisibility() == View.VISIBLE && mine.lighteningText.getText().length() > 0);
        assertEquals(mine.getString(R.string.user_center_lighten_to_light), mine.lighteningText.getText().toString());

        mine.lighteningView.performClick();
        // Without the WeChat package the tap answers straight away with a toast, so no wait is
        // needed before reading it.
        assertEquals(mine.getString(R.string.disable_mine_wxpay), mine.commonToast.textView.getText().toString());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(main.getPackageManager()).installPackage(weChat);
        mine.lighteningView.performClick();
        // The flag shows that the tap started an authorisation and the fragment now waits for
        // WeChat's answer.
        assertTrue(mine.awaitingWeChatAuth);

        // WeChat answers the authorisation through the app's entry activity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        // The response goes through onResp on a built WXEntryActivity, the entry point WeChat's
        // answer takes into the app; errCode 0 is the SDK's success value.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // commonToast is null-checked because it may not exist yet on early polls; the backend
        // flag and the toast text must both be set.
        waitFor(() -> user.weChatBound && mine.commonToast != null
                && mine.getString(R.string.bind_weixin_success).equals(mine.commonToast.textView.getText().toString()));
    }

    /**
     * Sleeps 20 ms and drains the main looper per pass for up to 20 s, then asserts the condition.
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
