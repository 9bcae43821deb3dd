package com.telrozo.hanwei.business.goods.goodslist.ui;

import android.content.Intent;
import android.os.Looper;

import com.telrozo.hanwei.business.goods.goodslist.model.GoodsListBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods list shows the goods the backend finds for the key word, and the price tab sorts them
 * from the cheapest up.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listIsFilledAndSortedByPrice() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class));
        waitFor(() -> activity.goodsList.size() == 6);

        activity.layoutPriceSort.performClick();
        waitFor(() -> activity.goodsList.size() == 6 && ascending(activity));
        assertEquals("纯棉毛巾三条装", activity.goodsList.get(0).getGoodsName());
        assertEquals(1, activity.goodsListRequest.getPriceSort());
    }

    @Test
    public void keyWordNarrowsTheList() throws InterruptedException {
        GoodsListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("key_word", "保温杯"));
        waitFor(() -> activity.goodsList.size() == 1);
        assertEquals("不锈钢保温杯 500ml", activity.goodsList.get(0).getGoodsName());
        assertEquals("保温杯", activity.tvKeyword.getText().toString());
    }

    private static GoodsListActivity open(Intent intent) {
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    private static boolean ascending(GoodsListActivity activity) {
        for (int i = 1; i < activity.goodsList.size(); i++) {
            GoodsListBean.ListBean before = activity.goodsList.get(i - 1);
            if (Double.parseDouble(before.getSellingPrice()) > Double.parseDouble(activity.goodsList.get(i).getSellingPrice())) {
                return false;
            }
        }
        return true;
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
