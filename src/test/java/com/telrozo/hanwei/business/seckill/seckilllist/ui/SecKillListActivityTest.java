package com.telrozo.hanwei.business.seckill.seckilllist.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import app.home.adapter.HomePagerAdapter;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flash sale: the running session's goods are listed at the seckill price under the banner, the
 * third tab shows because a session has ended, and a goods row opens the goods detail in seckill
 * mode.
 */
@RunWith(RobolectricTestRunner.class)
public class SecKillListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ARouter keeps the first test's application; each test starts it on its own.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008101");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void runningSessionOpensGoodsInSeckillMode() throws InterruptedException {
        ARouter.getInstance().build("/view/secKillList").withString("title", "秒杀").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SecKillListActivity activity = Robolectric.buildActivity(SecKillListActivity.class, intent).setup().get();
        waitFor(() -> activity.viewPager.getAdapter() != null);
        SecKillListFragment running = (SecKillListFragment) ((HomePagerAdapter) activity.viewPager.getAdapter()).fragments.get(0);
        waitFor(() -> running.adapter != null && running.adapter.getData().size() == 3);
        assertEquals(View.VISIBLE, activity.thirdTab.getVisibility());
        assertEquals(1, activity.banner.images.size());
        // Session 11 sells spu 1 (89.00) and spu 2 at 80%.
        assertEquals("71.20", running.adapter.getData().get(1).getGoodsBean().getSellingPrice());

        RecyclerView list = running.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("seckill", detail.getStringExtra("activity_type"));
        assertEquals(1L, detail.getLongExtra("spu_id", 0));
        assertEquals(11L, detail.getLongExtra("activity_id", 0));
    }

    @Test
    public void withoutTabCountsTwoTabsAreShown() throws InterruptedException {
        server.on("/v1_activity_seckill/getTabActNum", request -> {
            throw new BackendServer.ApiError(1, "系统繁忙");
        });
        ARouter.getInstance().build("/view/secKillList").withString("title", "秒杀").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SecKillListActivity activity = Robolectric.buildActivity(SecKillListActivity.class, intent).setup().get();
        waitFor(() -> activity.viewPager.getAdapter() != null);
        assertEquals(2, ((HomePagerAdapter) activity.viewPager.getAdapter()).fragments.size());
        assertEquals(View.GONE, activity.thirdTab.getVisibility());
        assertEquals(0, activity.viewPager.getCurrentItem());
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
