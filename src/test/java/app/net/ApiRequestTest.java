/*
 * Runs real requests through the app's Retrofit stack against a JDK HttpServer on a free loopback
 * port. setUp points every stored base URL at that server and empties the service, provider,
 * retrofit and client caches so they are rebuilt with the new URL. It also seeds the token in
 * memory and in preferences. Each test sets the reply, calls AddressApi.queryRegions through the
 * same RxHelper chain the view models use, and checks what the server received and what the
 * subscriber or the login flow saw.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.network.GeneralObserverSubscriber;
import com.sun.net.httpserver.HttpServer;
import com.telrozo.hanwei.business.login.ui.LoginActivity;
import com.telrozo.hanwei.widget.addresspicker.bean.AddressDataRequestForm;
import com.telrozo.hanwei.widget.addresspicker.bean.RegionListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.account.TokenHolder;
import app.common.util.SpHelper;
import app.device.DeviceHelper;
import app.net.retrofit.ClientFactory;
import app.net.retrofit.ServiceCreator;
import app.address.api2.AddressApi;
import app.util.ServiceFactory;
import common.rx.RxHelper;
import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A request made through ServiceFactory.create reaches a local server and its reply reaches the
 * subscriber; a non-zero code takes the error path; code 10000 logs out and opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private HttpServer server;
    /**
     * These fields are volatile because the test thread writes reply and reads the recorded
     * request, while the server's handler thread does the opposite.
     */
    private volatile String reply;
    private volatile String receivedPath;
    private volatile String receivedToken;
    private volatile String receivedBody;
    private Context context;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            receivedPath = exchange.getRequestURI().getPath();
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            receivedBody = read(exchange.getRequestBody());
            // The handler answers with whatever reply the test set last, and its exact UTF-8 byte
            // length is sent as the content length.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();

        // Point every base URL at the server the way EnvConfigActivity does, then reload them.
        context = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        for (String name : new String[]{"primary", "h5", "hd", "pc", "community", "upgrade", "image"}) {
            SpHelper.getInstance(context).putString("sp_key_" + name + "_base_url", url);
        }
        // Cleared before loadBaseUrls so that no cached client or service keeps a base URL from an
        // earlier test.
        ServiceCreator.services.clear();
        ServiceCreator.providers.clear();
        ServiceCreator.retrofits.clear();
        ClientFactory.clients.clear();
        DeviceHelper.loadBaseUrls(context);

        // The token is stored in both places so that both the header sent and the values the
        // logout path clears can be checked.
        TokenHolder.token = "token-1";
        SpHelper.getInstance(context).putString("hanwei_user_token", "token-1");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void replyReachesSubscriberAndTokenIsSent() {
        reply = "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"area_id\":440100,"
                + "\"full_name\":\"Guangdong Guangzhou\",\"name\":\"Guangzhou\"}]}}";
        AddressDataRequestForm form = new AddressDataRequestForm();
        form.setParentAreaId(440000);

        Result<RegionListBean> result = call(ServiceFactory.create(AddressApi.class).queryRegions(form));

        assertNotNull(result.data);
        assertEquals(1, result.data.getList().size());
        assertEquals(440100, result.data.getList().get(0).getAreaId());
        assertEquals("Guangdong Guangzhou", result.data.getList().get(0).getFullName());
        // Also checks the request mapping: the API's path, the token header and the form
        // serialised with parent_area_id.
        assertEquals("/v1_area_list/getById", receivedPath);
        assertEquals("token-1", receivedToken);
        assertEquals(440000, JSON.parseObject(receivedBody).getLongValue("parent_area_id"));
    }

    @Test
    public void nonZeroCodeReachesServerFailure() {
        reply = "{\"code\":20001,\"msg\":\"No such area\",\"data\":null}";

        Result<RegionListBean> result =
                call(ServiceFactory.create(AddressApi.class).queryRegions(new AddressDataRequestForm()));

        assertEquals(20001, result.code);
        assertEquals("No such area", result.msg);
        // A plain business error leaves the token untouched; in these tests only code 10000 clears
        // it.
        assertEquals("token-1", TokenHolder.token);
    }

    @Test
    public void code10000ClearsTokenAndOpensLogin() {
        reply = "{\"code\":10000,\"msg\":\"Please log in again\",\"data\":null}";

        Result<RegionListBean> result =
                call(ServiceFactory.create(AddressApi.class).queryRegions(new AddressDataRequestForm()));

        assertEquals(10000, result.code);
        assertEquals("", TokenHolder.token);
        assertEquals("", SpHelper.getInstance(context).getString("hanwei_user_token"));
        // Idles the main looper so that a login start posted there has run before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The login page opens with key_to_main set and with the server's message as
        // key_error_msg.
        assertTrue(intent.getBooleanExtra("key_to_main", false));
        assertEquals("Please log in again", intent.getStringExtra("key_error_msg"));
    }

    /**
     * Subscribes, then blocks the test thread until either callback marks the result done. It
     * idles the main looper every 10 ms for up to 20 s, so results delivered on the main thread
     * get through under Robolectric's paused looper.
     */
    private <T> Result<T> call(Observable<GeneralEntity<T>> source) {
        final Result<T> result = new Result<>();
        RxHelper.handleResult(RxHelper.applySchedulers(source)).subscribe(new GeneralObserverSubscriber<T>() {
            @Override
            public void handleServerSuccess(T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void handleServerFailure(Throwable throwable, int code, String message) {
                result.code = code;
                result.msg = message;
                result.done = true;
            }
        });
        long end = System.currentTimeMillis() + 20_000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no reply within 10 s", result.done);
        return result;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads the whole body; read returns -1 at the end of the stream, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static final class Result<T> {
        T data;
        /**
         * Starts at Integer.MIN_VALUE so that a failure with code 0 can be told apart from no
         * failure at all.
         */
        int code = Integer.MIN_VALUE;
        String msg;
        boolean done;
    }
}
