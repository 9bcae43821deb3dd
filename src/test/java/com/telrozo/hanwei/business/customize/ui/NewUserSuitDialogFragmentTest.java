package com.telrozo.hanwei.business.customize.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.R;
import com.telrozo.hanwei.business.goods.goodsdetail.bottom.ui.GoodsDetailBottomFragment;
import com.telrozo.hanwei.business.goods.goodsdetail.ui.GoodsDetailActivity;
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
 * Buying a customised nutrition package (a suit goods) without any report: the goods page offers
 * the new-user package, and accepting it opens that package.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserSuitDialogFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800002602");
        // Goods 5 is sold as a customised package here, and this user has no report yet.
        BackendServer.Handler detail = server.handlers.get("/v1_goods_detail/index");
        server.on("/v1_goods_detail/index", request -> {
            JSONObject data = (JSONObject) detail.handle(request);
            data.put("suit_type", 3);
            return data;
        });
        server.on("/v1_customize_index/reportUserList", request -> new JSONObject());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutReportsTheNewUserPackageIsOffered() throws Exception {
        GoodsDetailActivity.navigateToSuitDetail(5, "3");
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, next(GoodsDetailActivity.class)).setup().get();
        waitFor(() -> activity.bottomFragment instanceof GoodsDetailBottomFragment
                && ((GoodsDetailBottomFragment) activity.bottomFragment).buyNowLayout != null
                && ((GoodsDetailBottomFragment) activity.bottomFragment).userInfo.reportUsers != null);
        ((GoodsDetailBottomFragment) activity.bottomFragment).buyNowLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NewUserSuitDialogFragment offer = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewUserSuitDialogFragment) {
                offer = (NewUserSuitDialogFragment) fragment;
            }
        }
        offer.getView().findViewById(R.id.dialog_confirm_text).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(15867L, next(GoodsDetailActivity.class).getLongExtra("spu_id", 0));
    }

    private static Intent next(Class<?> screen) throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
