// Stand-in for the backend endpoints of login (linked accounts, WeChat), messages, logout,
// customer service and the app upgrade check (part of the backend stand-in, see BackendServer).
// JSON keys are those of the beans each Api method returns.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LoginEndpoints {

    private LoginEndpoints() {
    }

    public static void register(BackendServer server) {
        Store store = server.store;
        // signature → WeChat account (openid) waiting for a phone to bind to.
        Map<String, String> pendingWeChat = new HashMap<>();
        // openid → the phone it is bound to.
        Map<String, String> weChatPhones = new HashMap<>();
        Map<String, Store.User> selectable = store.selectable;

        server.on("/v1_user_login/selectUserIDLogin", request -> {
            long userId = request.integer(0, "user_id", "userId");
            Store.User owner = selectable.get(request.str("signature"));
            Store.User user = owner == null ? null : store.choice(owner, userId);
            if (user == null) {
                throw new BackendServer.ApiError(102, "登录已过期，请重新登录");
            }
            JSONObject data = new JSONObject(true);
            data.put("token", store.issueToken(user));
            data.put("signature", "");
            return data;
        });

        // The WeChat stand-in: a code names a WeChat account; one bound to a phone logs in, any
        // other is asked to bind a phone (empty user_id, a signature for the bind).
        server.on("/v1_user_login/weChatLogin", request -> {
            String code = request.required("授权失败", "code");
            // The openid is built from the code itself, so any non-empty code is accepted and the
            // same code always names the same account; WeChat's OAuth instead issues a single-use,
            // short-lived code that the server must exchange with WeChat for the openid.
            String openId = "wx_" + code;
            JSONObject data = new JSONObject(true);
            String phone = weChatPhones.get(openId);
            if (phone == null) {
                String signature = UUID.randomUUID().toString();
                pendingWeChat.put(signature, openId);
                data.put("token", "");
                data.put("signature", signature);
                data.put("user_id", new JSONArray());
                data.put("phone_exist", 0);
                data.put("user_list", new JSONArray());
                return data;
            }
            Store.User user = store.userFor(phone);
            String signature = UUID.randomUUID().toString();
            selectable.put(signature, user);
            data.put("token", store.issueToken(user));
            data.put("signature", signature);
            JSONArray ids = new JSONArray();
            ids.add(user.id);
            data.put("user_id", ids);
            data.put("phone_exist", 1);
            data.put("user_list", accountList(user));
            return data;
        });

        server.on("/v1_user_login/weChatOrPhoneBindLogin", request -> {
            String phone = StartEndpoints.phone(request);
            String code = request.required("请输入验证码", "sms_code", "smsCode");
            String openId = pendingWeChat.get(request.str("signature"));
            if (openId == null) {
                throw new BackendServer.ApiError(102, "授权已过期，请重新微信登录");
            }
            if (!code.equals(store.smsCodes.get(phone))) {
                throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "验证码错误");
            }
            store.smsCodes.remove(phone);
            pendingWeChat.remove(request.str("signature"));
            weChatPhones.put(openId, phone);
            Store.User user = store.userFor(phone);
            JSONObject data = new JSONObject(true);
            data.put("token", store.issueToken(user));
            data.put("is_new_user", user.isNew ? 1 : 0);
            data.put("is_show_bind", 0);
            user.isNew = false;
            return data;
        });

        server.on("/v1_user_login/logout", request -> {
            request.requireUser();
            store.tokens.remove(request.token);
            return new JSONObject();
        });

        server.on("/v1_msg_message/messageList", request -> {
            Store.User user = request.requireUser();
            String type = request.str("message_type", "messageType");
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = request.integer(10, "page_size", "pageSize");
            JSONArray found = new JSONArray();
            for (int i = 0; i < user.messages.size(); i++) {
                JSONObject message = user.messages.getJSONObject(i);
                if (type == null || type.equals(message.getString("message_type"))) {
                    found.add(message);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * pageSize; i < found.size() && i < page * pageSize; i++) {
                JSONObject message = found.getJSONObject(i);
                if (!message.containsKey("create_time")) {
                    message.put("create_time", StartEndpoints.now());
                }
                JSONObject item = new JSONObject(true);
                item.put("message_id", message.getString("id"));
                item.put("title", message.getString("title"));
                item.put("content", message.getString("content"));
                item.put("create_time", message.getLongValue("create_time"));
                item.put("is_read", message.getIntValue("is_read"));
                item.put("jump_url", message.getString("jump_url"));
                list.add(item);
            }
            return StartEndpoints.list(list);
        });

        server.on("/v1_msg_message/readMessage", request -> {
            Store.User user = request.requireUser();
            String id = request.required("缺少消息id", "message_id", "messageId");
            for (int i = 0; i < user.messages.size(); i++) {
                JSONObject message = user.messages.getJSONObject(i);
                if (id.equals(message.getString("id"))) {
                    message.put("is_read", 1);
                    return new JSONObject();
                }
            }
            throw new BackendServer.ApiError(StartEndpoints.CODE_FAIL, "消息不存在");
        });

        server.on("/v1_msg_message/allMsgMarkRead", request -> {
            Store.User user = request.requireUser();
            String type = request.required("缺少消息类型", "message_type", "messageType");
            for (int i = 0; i < user.messages.size(); i++) {
                JSONObject message = user.messages.getJSONObject(i);
                if (type.equals(message.getString("message_type"))) {
                    message.put("is_read", 1);
                }
            }
            return new JSONObject();
        });

        server.on("/v1_user_my/getPhone", request -> {
            JSONObject data = new JSONObject(true);
            data.put("phone", request.requireUser().phone);
            return data;
        });

        // The user's orders, newest first, paged, for the customer-service "send order" list.
        server.on("/v1_order_index/onlineSeviceOrderSubList", request -> {
            Store.User user = request.requireUser();
            int page = Math.max(1, request.integer(1, "page"));
            int pageSize = request.integer(5, "page_size", "pageSize");
            JSONArray list = new JSONArray();
            for (int i = user.orders.size() - 1 - (page - 1) * pageSize; i >= 0 && list.size() < pageSize; i--) {
                list.add(BackendServer.copy(user.orders.getJSONObject(i)));
            }
            JSONObject data = new JSONObject(true);
            data.put("page", page);
            data.put("page_size", pageSize);
            data.put("total", user.orders.size());
            data.put("list", list);
            return data;
        });

        // The latest release (seed "upgrade"); the app compares its version with its own and installs
        // the file it downloads from down_url only when that file's MD5 is apk_md5.
        server.on("/app_index/upgrade", request -> {
            JSONObject upgrade = BackendServer.copy(store.seed.getJSONObject("upgrade"));
            upgrade.put("apk_md5", servedMd5(server, upgrade.getString("down_url")));
            return upgrade;
        });
    }

    /** The hex MD5 of the bytes the server serves at url, or "" for an address it does not serve. */
    private static String servedMd5(BackendServer server, String url) {
        if (url == null || !url.startsWith(server.baseUrl() + "/static/")) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(BackendServer.png(URI.create(url).getPath()));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** user_list of a login reply: the accounts on user's phone (else user alone), each with its children. */
    static JSONArray accountList(Store.User user) {
        JSONArray users = new JSONArray();
        for (Store.User account : user.accounts.isEmpty() ? Collections.singletonList(user) : user.accounts) {
            JSONObject entry = new JSONObject(true);
            entry.put("user_id", account.id);
            JSONArray children = new JSONArray();
            for (Store.User child : account.children) {
                JSONObject childEntry = new JSONObject(true);
                childEntry.put("user_id", child.id);
                children.add(childEntry);
            }
            entry.put("children", children);
            users.add(entry);
        }
        return users;
    }
}
