/*
 * End-to-end test of the cashier payment against a local backend. setUp builds a logged-in user
 * with an address, a cart line, an order and that order's preparePay data. The test then hands
 * that data to ServiceFactory.launchPay and waits for the gateway's reply to show up as a toast.
 * The cashier base URL is pointed at the same server before login, so the gateway calls reach it
 * too. The server is stopped after each test.
 */
package app.cashier;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telrozo.hanwei.pay.model.PreparePayResultBean;
import com.telrozo.hanwei.start.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.common.util.SpHelper;
import app.util.ServiceFactory;
import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier channel ("chanpay"): the pay data of preparePay goes to the cashier's gateway, whose
 * trade.pay answers that the trade waits for payment; the app shows that answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierPayTest {

    private static final String PHONE = "13800000016";
    private BackendServer server;
    private PreparePayResultBean payData;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        SpHelper.getInstance(RuntimeEnvironment.getApplication()).putString("sp_key_cashier_base_url", server.baseUrl());
        LocalBackend.login(server, PHONE);
        JSONObject address = new JSONObject();
        address.put("address_id", 9);
        address.put("name", "王五");
        address.put("mobile", PHONE);
        address.put("address", "广州市天河区体育西路3号");
        // Adds the address straight to the server's in-memory user record, so no address request
        // is made before ordering.
        server.store.usersByPhone.get(PHONE).addresses.add(address);
        JSONObject line = new JSONObject();
        line.put("sku_id", 201);
        line.put("qty", 1);
        JSONArray lines = new JSONArray();
        lines.add(line);
        JSONObject cart = new JSONObject();
        cart.put("goods_info", lines);
        LocalBackend.post(server, "/v1_cart_index/addCart", cart);
        JSONObject order = new JSONObject();
        order.put("api_type", 1);
        order.put("pay_type", 13);
        // The order number from addOrder feeds preparePay, and both requests use the same
        // pay_type.
        String ono = LocalBackend.post(server, "/v1_order_index/addOrder", order).getJSONObject("data").getString("ono");
        JSONObject prepare = new JSONObject();
        prepare.put("ono", ono);
        prepare.put("pay_type", 13);
        // Only the data field of the preparePay reply is parsed, into the bean that launchPay
        // takes.
        payData = JSON.parseObject(LocalBackend.post(server, "/v1_pay_index/preparePay", prepare).getString("data"), PreparePayResultBean.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidTradeIsReported() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceFactory.launchPay(activity, payData);
        // Lets the loading dialog attach before the gateway's answer closes it.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "交易创建，等待买家付款".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Polls every 20 ms for up to 20 s, idling the main looper each round so runnables posted
     * there, such as the order-query reply, get to run. The final assert checks once more, so a
     * success in the last round still passes.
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
