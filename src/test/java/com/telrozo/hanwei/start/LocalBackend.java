/*
 * Starts a local BackendServer and redirects the app's network layer to it. Every base-URL
 * preference is written, the static caches of ServiceCreator and ClientFactory are emptied, and
 * DeviceHelper.loadBaseUrls reads the preferences again. login, addAddress and post then talk to
 * the server over plain HttpURLConnection and send the token that login stored in TokenHolder, so
 * calls after a login act as that user. check turns any reply whose code is not 0 into an
 * IOException.
 */
package com.telrozo.hanwei.start;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.account.TokenHolder;
import app.common.util.SpHelper;
import app.device.DeviceHelper;
import app.net.retrofit.ClientFactory;
import app.net.retrofit.ServiceCreator;
import backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/backend) for a Robolectric test or the start, and points the
 * running app at it through its own settings: every sp_key_*_base_url preference is set to the
 * server (the photo upload host sp_key_upload_base_url to its /qiniu), then the caches are cleared and DeviceHelper.loadBaseUrls runs again, as
 * EnvConfigActivity does when it switches environment. Call it after the Application has started
 * (in @Before or the test) and stop the server in @After.
 */
public final class LocalBackend {

    /**
     * Each name becomes sp_key_<name>_base_url, and all of them are set to the server's base URL.
     */
    private static final String[] BASE_URLS = {"primary", "h5", "hd", "pc", "community", "upgrade", "image", "cashier"};

    private LocalBackend() {
    }

    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        for (String name : BASE_URLS) {
            SpHelper.getInstance(context).putString("sp_key_" + name + "_base_url", server.baseUrl());
        }
        // The photo uploads (UploadImageBaseActivity, Qiniu SDK) go to the stand-in's upload host.
        SpHelper.getInstance(context).putString("sp_key_upload_base_url", server.baseUrl() + "/qiniu");
        // These static maps hold objects already built; clearing them makes later lookups build
        // again with the URLs just written.
        ServiceCreator.services.clear();
        ServiceCreator.providers.clear();
        ServiceCreator.retrofits.clear();
        ClientFactory.clients.clear();
        // Runs last, after the preferences are written, so it reads the server's URLs.
        DeviceHelper.loadBaseUrls(context);
        return server;
    }

    /**
     * Logs phone in through the stand-in's SMS endpoints (/v1_sms_index/getSmsCode, then
     * /v1_user_login/loginBySms with the code the server "sent") and stores the token where the app
     * keeps it (TokenHolder and the "hanwei_user_token" preference). Returns the token.
     */
    public static String login(BackendServer server, String phone) throws IOException {
        JSONObject form = new JSONObject();
        form.put("phone", phone);
        form.put("scene", "register_login");
        // The code request comes before smsCode(phone) reads the code the server issued for that
        // phone.
        check(post(server, "/v1_sms_index/getSmsCode", form));
        // The same form is reused, with sms_code added next to phone and scene.
        form.put("sms_code", server.smsCode(phone));
        String token = check(post(server, "/v1_user_login/loginBySms", form)).getJSONObject("data").getString("token");
        // Setting TokenHolder.token also makes post send it in the token header on every later
        // call.
        TokenHolder.token = token;
        SpHelper.getInstance(RuntimeEnvironment.getApplication()).putString("hanwei_user_token", token);
        return token;
    }

    /** Saves an address (Beijing, Chaoyang) for the logged-in phone: the delivery region buying needs. */
    public static void addAddress(BackendServer server, String phone) throws IOException {
        JSONObject address = new JSONObject();
        address.put("name", "张三");
        address.put("mobile", phone);
        address.put("address", "建国路1号");
        address.put("province_id", 110000);
        address.put("city_id", 110100);
        address.put("district_id", 110105);
        // Posted as whoever last logged in, since post sends the stored token.
        check(post(server, "/v1_user_address/add", address));
    }

    /** POSTs body to path on the stand-in, as the app's Retrofit services do, and returns the reply. */
    public static JSONObject post(BackendServer server, String path, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // No header is sent before any login; an empty token counts as none.
        if (TokenHolder.token != null && !TokenHolder.token.isEmpty()) {
            connection.setRequestProperty("token", TokenHolder.token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for HTTP status 400 and above, so only successful
        // bodies reach the parser.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return JSON.parseObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    private static JSONObject check(JSONObject reply) throws IOException {
        // Code 0 is success; any other code becomes an IOException carrying the code and msg.
        if (reply.getIntValue("code") != 0) {
            throw new IOException("stand-in refused: " + reply.getIntValue("code") + " " + reply.getString("msg"));
        }
        return reply;
    }
}
