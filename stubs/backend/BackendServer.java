// Stand-in for the app's backend (the api/h5/upgrade hosts that DeviceHelper.loadBaseUrls reads):
// a small HTTP server on loopback. Every endpoint answers POST with a JSON body in the app's
// GeneralEntity shape {"code","msg","data"} (0 = OK, 10000 = log in again), computed from the
// request and from state kept in memory, seeded from stubs/backend/seed.json. Each part adds its
// endpoints with on(path, handler); see StartEndpoints for the pattern.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    /** Code the app reads as "log in again". */
    public static final int CODE_LOGIN = 10000;
    /** Code for a path no handler serves. */
    public static final int CODE_NOT_FOUND = 404;
    /** Code for a body that is not a JSON object or misses a required field. */
    public static final int CODE_BAD_REQUEST = 400;

    /** One endpoint: returns the reply's data (null for none), or throws ApiError for an error reply. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An error reply: non-zero code and the message the app shows. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its path, JSON body, token header and the user that token belongs to. */
    public static class Request {
        public final String path;
        public final JSONObject body;
        public final String token;
        public final Store.User user;

        Request(String path, JSONObject body, String token, Store.User user) {
            this.path = path;
            this.body = body;
            this.token = token;
            this.user = user;
        }

        /** The logged-in user; code 10000 when the token is missing or unknown. */
        public Store.User requireUser() throws ApiError {
            if (user == null) {
                throw new ApiError(CODE_LOGIN, "登录已失效，请重新登录");
            }
            return user;
        }

        /** First non-empty value among the keys (forms name a field in snake or camel case). */
        public String str(String... keys) {
            for (String key : keys) {
                Object value = body.get(key);
                if (value != null && !value.toString().isEmpty()) {
                    return value.toString();
                }
            }
            return null;
        }

        public String required(String msg, String... keys) throws ApiError {
            String value = str(keys);
            if (value == null) {
                throw new ApiError(CODE_BAD_REQUEST, msg);
            }
            return value;
        }

        public int integer(int defaultValue, String... keys) {
            String value = str(keys);
            try {
                return value == null ? defaultValue : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public final Store store;
    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Endpoints of other hosts' shapes: their handler's result is the whole reply, not its data. */
    public final Map<String, Handler> rawHandlers = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;

    public BackendServer(File seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        String seedText = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        // Image addresses in the seed are written as {base}/static/name.png.
        store = new Store(JSON.parseObject(seedText.replace("{base}", baseUrl)));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        StartEndpoints.register(this);
        LoginEndpoints.register(this);
        GoodsEndpoints.register(this);
        HomeEndpoints.register(this);
        ShareEndpoints.register(this);
        CartEndpoints.register(this);
        UserEndpoints.register(this);
        OrderEndpoints.register(this);
        MarketingEndpoints.register(this);
        MarketingSaleEndpoints.register(this);
        CustomizeHpvEndpoints.register(this);
        GroupPrizeExchangeEndpoints.register(this);
        AfterSaleEndpoints.register(this);
        InvoiceEndpoints.register(this);
        CustomizeOrderEndpoints.register(this);
        WalletEndpoints.register(this);
        CustomerEndpoints.register(this);
        LotteryEndpoints.register(this);
    }

    /** Starts a server on a free loopback port, seeded from stubs/backend/seed.json under the working directory. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer(new File(System.getProperty("user.dir"), "stubs/backend/seed.json"));
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:port", in the form of the built-in base URLs: the value for every sp_key_*_base_url. */
    public String baseUrl() {
        return baseUrl;
    }

    /** Adds or replaces the endpoint at path. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Adds or replaces the endpoint at path whose handler returns the whole reply. */
    public void onRaw(String path, Handler handler) {
        rawHandlers.put(path, handler);
    }

    /** Adds a context at path served by handler as it is (not JSON), e.g. the image upload host. */
    public void context(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** The code last "sent" by SMS to phone, or null. */
    public String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/static/")) {
                send(exchange, "image/png", png(path));
                return;
            }
            JSONObject reply = new JSONObject(true);
            if (rawHandlers.containsKey(path)) {
                try {
                    reply = (JSONObject) dispatch(path, exchange);
                } catch (ApiError error) {
                    reply.put("code", String.valueOf(error.code));
                    reply.put("msg", error.getMessage());
                }
                send(exchange, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                reply.put("data", dispatch(path, exchange));
                reply.put("code", 0);
                reply.put("msg", "success");
            } catch (ApiError error) {
                reply.put("data", null);
                reply.put("code", error.code);
                reply.put("msg", error.getMessage());
            }
            send(exchange, "application/json; charset=utf-8",
                    JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] bytes = "{\"code\":500,\"msg\":\"服务器错误\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            send(exchange, "application/json; charset=utf-8", bytes);
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(String path, HttpExchange exchange) throws IOException, ApiError {
        Handler handler = handlers.containsKey(path) ? handlers.get(path) : rawHandlers.get(path);
        if (handler == null) {
            throw new ApiError(CODE_NOT_FOUND, "接口不存在：" + path);
        }
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        JSONObject body;
        try {
            body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        } catch (JSONException | ClassCastException e) {
            throw new ApiError(CODE_BAD_REQUEST, "请求参数格式错误");
        }
        if (body == null) {
            body = new JSONObject();
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = body.getString("token");
        }
        Store.User user;
        synchronized (store) {
            user = token == null ? null : store.tokens.get(token);
        }
        Request request = new Request(path, body, token, user);
        // Handlers read and change the store; one at a time keeps it consistent.
        synchronized (store) {
            return handler.handle(request);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A placeholder picture: a 120×120 PNG in one colour taken from the file name. */
    static byte[] png(String name) throws IOException {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        int size = 120;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    /** Copies of seed entries, so a handler's changes never reach the seed. */
    public static JSONObject copy(JSONObject object) {
        return object == null ? null : JSON.parseObject(object.toJSONString());
    }

    public static JSONArray copy(JSONArray array) {
        return array == null ? new JSONArray() : JSON.parseArray(array.toJSONString());
    }
}
