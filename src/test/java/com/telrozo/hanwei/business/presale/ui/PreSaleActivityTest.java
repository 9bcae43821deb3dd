package com.telrozo.hanwei.business.presale.ui;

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

import java.util.function.BooleanSupplier;

import app.home.adapter.HomePagerAdapter;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Presale: the running presale's goods show at the presale price on the first tab, the coming
 * one on the second, and a goods row opens its goods detail with the presale's activity id.
 */
@RunWith(RobolectricTestRunner.class)
public class PreSaleActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800008102");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void presaleGoodsOpenTheirDetail() throws InterruptedException {
        ARouter.getInstance().build("/view/fullPreSale").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreSaleActivity activity = Robolectric.buildActivity(PreSaleActivity.class, intent).setup().get();
        waitFor(() -> activity.viewPager.getAdapter() != null);
        HomePagerAdapter pages = (HomePagerAdapter) activity.viewPager.getAdapter();
        PreSaleListFragment running = (PreSaleListFragment) pages.fragments.get(0);
        PreSaleListFragment coming = (PreSaleListFragment) pages.fragments.get(1);
        waitFor(() -> running.adapter != null && running.adapter.getData().size() == 2
                && coming.adapter != null && coming.adapter.getData().size() == 2);
        // Presale 21 sells spu 4 (268.00) at 90%; presale 22, not started yet, spu 5.
        assertEquals("241.20", running.adapter.getData().get(1).getGoodsBean().getSellingPrice());
        assertEquals(5, coming.adapter.getData().get(1).getGoodsBean().getSpuId());

        RecyclerView list = running.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4L, detail.getLongExtra("spu_id", 0));
        assertEquals(21L, detail.getLongExtra("activity_id", 0));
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
