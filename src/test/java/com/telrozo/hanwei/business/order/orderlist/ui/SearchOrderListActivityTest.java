/*
 * Drives order search with Robolectric against a local backend. setUp seeds an address and places
 * three single-unit orders, one of sku 101 and two of sku 201. That way a keyword for the first
 * goods matches one order and a keyword for the second matches two. The search page opens by route
 * with a keyword and waits for the result fragment's orders. It then checks the search box's text
 * size and searches again through the box's send action.
 */
package com.telrozo.hanwei.business.order.orderlist.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order search: the keyword from the order list picks the orders of the goods it names; a new keyword searches again. */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderListActivityTest {

    private static final String PHONE = "13800000017";
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // Resetting ARouter's static init flag lets init take this test's Application.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
        ARouter.init(RuntimeEnvironment.getApplication());
        server = LocalBackend.start();
        LocalBackend.login(server, PHONE);
        user = server.store.usersByPhone.get(PHONE);
        JSONObject address = new JSONObject();
        address.put("address_id", 7);
        address.put("name", "张三");
        address.put("mobile", PHONE);
        address.put("address", "北京市朝阳区建国路1号");
        address.put("is_default", 1);
        user.addresses.add(address);
        // Orders are placed in this sequence, so store index 0 is the sku 101 order.
        for (int sku : new int[]{101, 201, 201}) {
            JSONObject form = new JSONObject();
            form.put("api_type", 2);
            form.put("sku_id", sku);
            form.put("qty", 1);
            form.put("pay_type", 13);
            // Responses are not checked here; a failed order shows up later as a wrong result
            // count.
            LocalBackend.post(server, "/v1_order_index/addOrder", form);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void keywordPicksTheOrdersOfTheGoodsItNames() throws InterruptedException {
        // The keyword travels as search_key_word through the route; the shadow application records
        // the intent, and the activity is built from it.
        ARouter.getInstance().build("/view/searchOrderList").withString("search_key_word", "保温杯").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchOrderListActivity activity = Robolectric.buildActivity(SearchOrderListActivity.class, intent).setup().get();
        waitFor(() -> activity.resultFragment.orders.size() == 1);
        // The single match must be the sku 101 order, placed first.
        assertEquals(user.orders.getJSONObject(0).getString("ono"), activity.resultFragment.orders.get(0).getOno());
        // The box keeps common_title_bar_search.xml's 14sp, so the keyword fits its 36dp height.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, activity.getResources().getDisplayMetrics()),
                activity.searchEditText.getEditext().getTextSize(), 0.01f);

        activity.searchEditText.setText("炒锅");
        // The new search is triggered through the editor's send action after the text is replaced.
        activity.searchEditText.getEditext().onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Both sku 201 orders must now be listed in place of the earlier single result.
        waitFor(() -> activity.resultFragment.orders.size() == 2);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        // Sleeps 20 ms a round so backend threads can answer, then idles the main looper, for up
        // to 20 s of wall-clock time.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false at the deadline fails here with no message.
        assertTrue(condition.getAsBoolean());
    }
}
