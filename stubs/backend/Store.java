// Stand-in for the backend's data (part of the backend stand-in, see BackendServer): the seed
// (catalogue, categories, banners, splash ad ...) and what requests change, kept in memory.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One account, made by its first SMS login; each list holds JSON objects in the app's shapes. */
    public static class User {
        public final long id;
        public final String phone;
        public String nickname;
        public int level = 1;
        public int points;
        public boolean isNew = true;
        public final JSONArray cart = new JSONArray();
        public final JSONArray addresses = new JSONArray();
        public final JSONArray orders = new JSONArray();
        public final JSONArray coupons = new JSONArray();
        public final JSONArray favourites = new JSONArray();
        public final JSONArray messages = new JSONArray();
        /** The referrer bound with setSuperior (0: none), and whether WeChat is bound (weChatBind). */
        public long superiorId;
        public boolean weChatBound;

        public User(long id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    public final JSONObject seed;
    /** phone → the last code "sent" to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** signature of a reply listing accounts (login, switch account) → the account id it lets the user choose. */
    public final Map<String, Long> selectable = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    public Store(JSONObject seed) {
        this.seed = seed;
    }

    /** A fresh id for anything a request creates (users, addresses, orders ...). */
    public long nextId() {
        return nextId++;
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The account of phone, opened with the seed's welcome coupons, points and messages if new. */
    public User userFor(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(10000 + nextId(), phone);
            user.points = seed.getIntValue("new_user_points");
            user.coupons.addAll(BackendServer.copy(seed.getJSONArray("new_user_coupons")));
            for (int i = 0; i < user.coupons.size(); i++) {
                user.coupons.getJSONObject(i).put("coupon_id", nextId());
            }
            user.messages.addAll(BackendServer.copy(seed.getJSONArray("messages")));
            usersByPhone.put(phone, user);
        }
        return user;
    }

    /** Issues a new token for user; earlier tokens stay valid. */
    public String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public JSONArray goods() {
        return seed.getJSONArray("goods");
    }

    /** The catalogue entry of spuId, or null. */
    public JSONObject goods(long spuId) {
        for (int i = 0; i < goods().size(); i++) {
            if (goods().getJSONObject(i).getLongValue("spu_id") == spuId) {
                return goods().getJSONObject(i);
            }
        }
        return null;
    }
}
