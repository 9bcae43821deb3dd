/*
 * Sends a prepared request body by HTTP POST to the cashier gateway's /routejson endpoint on its
 * own thread, then reports the outcome through a ResponseCallback. The reply is read as a
 * two-level JSON envelope. The outer object must carry code "00000". Its response field is a JSON
 * string that is parsed again, and there subCode "00000" means success. Every path ends in one
 * onSuccess or onFailure call, made on this worker thread and not the UI thread.
 */
package app.cashier.util;

import android.text.TextUtils;

import com.tellevik.upbc.cashier.TellevikEnv;
import com.tellevik.upbc.cashier.TellevikPayConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import common.rx.RxHelper;

import app.common.util.SpHelper;
import app.device.DeviceHelper;

public final class HttpRequestThread extends Thread {
    /**
     * Called once per run from the background thread, so any UI work in it must be posted to the
     * main thread.
     */
    public final ResponseCallback callback;
    /**
     * Holds the complete request body, sent verbatim as the POST payload; it is not an address,
     * despite the local name url in run.
     */
    public final StringBuilder      body;

    public HttpRequestThread(StringBuilder body, ResponseCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        String url = body.toString();
        ResponseCallback callback = this.callback;
        RxHelper.e("请求参数 -> ", url);
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The gateway host comes from the setting sp_key_cashier_base_url, as the app's other
            // hosts do; unset, PRO uses the HTTPS host and any other environment the test host.
            URL uri = new URL(SpHelper.getInstance(DeviceHelper.application).getString("sp_key_cashier_base_url",
                    TellevikPayConfig.builder().getEnv() == TellevikEnv.PRO
                    ? "https://api.payment.example"
                    : "http://qrtest.payment.example") + "/routejson");
            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
            // Both connect and each read wait up to 60 s; a timeout raises an IOException and ends
            // in the catch below as a Request failed message.
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(60 * 1000);
            conn.setReadTimeout(60 * 1000);
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The body must be written before getResponseCode, which sends the request and waits
            // for the reply.
            OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            writer.write(url);
            writer.flush();
            conn.connect();
            int responseCode;
            // Only status 200 is parsed; any other status, other 2xx codes included, gives
            // onFailure such as "Connect failed[500]".
            if ((responseCode = conn.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bys = new byte[1024];
                int len;
                // Copies the reply in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = inputStream.read(bys)) != -1) {
                    byteArrayOutputStream.write(bys, 0, len);
                }
                String response = byteArrayOutputStream.toString();
                String responseLog = "响应参数 -> " + response;
                JSONObject jsonObject;
                // Unparseable text becomes an empty object, so code stays "" and the call falls
                // into onFailure with an empty message.
                try {
                    jsonObject = new JSONObject(response);
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                    e.getMessage();
                }
                String code = "";
                try {
                    code = jsonObject.getString("code");
                } catch (JSONException e) {
                    e.getMessage();
                }
                // Any outer code other than "00000", a missing code included, fails with the
                // envelope's msg.
                if (!TextUtils.equals("00000", code)) {
                    String msg = "";
                    try {
                        msg = jsonObject.getString("msg");
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                    callback.onFailure(msg);
                    return;
                }
                // The response field holds JSON as a string; if it is absent or invalid, subCode
                // stays "" and the else branch reports an empty subMsg.
                String res = "";
                try {
                    res = jsonObject.getString("response");
                } catch (JSONException e) {
                    e.getMessage();
                }
                try {
                    jsonObject = new JSONObject(res);
                } catch (JSONException e) {
                    jsonObject = new JSONObject();
                    e.getMessage();
                }
                String subCode = "";
                try {
                    subCode = jsonObject.getString("subCode");
                } catch (JSONException e) {
                    e.getMessage();
                }

                // subCode "00000" passes msgBody to onSuccess; any other value passes subMsg to
                // onFailure.
                if (TextUtils.equals("00000", subCode)) {
                    String msg = "";
                    try {
                        msg = jsonObject.getString("msgBody");
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                    callback.onSuccess(msg);
                } else {
                    String msg = "";
                    try {
                        msg = jsonObject.getString("subMsg");
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                    callback.onFailure(msg);
                }
                return;
            }
            callback.onFailure(String.format("Connect failed[%s]", responseCode));
        } catch (IOException e) {
            callback.onFailure(String.format("Request failed[%s]", e.getMessage()));
            e.getMessage();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }
}
