package com.telrozo.hanwei.business.usercenter.garvevik.ui;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My shop lists the goods added to it, the last added first once it is moved to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class GarveVikListActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        LocalBackend.login(server, "13800000024");
        for (int i = 0; i < 2; i++) {
            JSONObject form = new JSONObject();
            form.put("spu_id", server.store.goods().getJSONObject(i).getLongValue("spu_id"));
            LocalBackend.post(server, "/v1_user_VirtualShop/addGoods", form);
        }
        JSONObject top = new JSONObject();
        top.put("spu_id", server.store.goods().getJSONObject(1).getLongValue("spu_id"));
        LocalBackend.post(server, "/v1_user_VirtualShop/topGoods", top);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheShopsGoods() throws InterruptedException {
        GarveVikListActivity activity = Robolectric.buildActivity(GarveVikListActivity.class).setup().get();
        waitFor(() -> activity.products.size() == 2);
        assertEquals(server.store.goods().getJSONObject(1).getString("goods_name"), activity.products.get(0).getGoodsName());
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
