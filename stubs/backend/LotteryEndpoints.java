// Stand-in for the backend endpoints of the pay result's lottery (part of the backend stand-in, see
// BackendServer): the eight awards of the grid (/v1_user_my/lotteryAwardList, from the seed's
// "pay_lottery_awards") and one draw (/v1_user_my/runLotteryAward), whose points go to the user.
// A paid order of at least the seed's "pay_lottery" full_amount draws once; the draw is kept on it.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

public final class LotteryEndpoints {

    private LotteryEndpoints() {
    }

    public static void register(BackendServer server) {
        JSONArray awards = server.store.seed.getJSONArray("pay_lottery_awards");
        SecureRandom random = new SecureRandom();

        server.on("/v1_user_my/lotteryAwardList", request -> {
            request.requireUser();
            return StartEndpoints.list(BackendServer.copy(awards));
        });

        server.on("/v1_user_my/runLotteryAward", request -> {
            Store.User user = request.requireUser();
            JSONObject order = null;
            for (int i = 0; i < user.orders.size(); i++) {
                if (drawable(server.store, user.orders.getJSONObject(i))) {
                    order = user.orders.getJSONObject(i);
                }
            }
            if (order == null) {
                throw new BackendServer.ApiError(CartEndpoints.CODE_FAIL, "暂无抽奖机会");
            }
            JSONObject award = awards.getJSONObject(random.nextInt(awards.size()));
            user.points += award.getIntValue("score");
            JSONObject data = new JSONObject(true);
            data.put("id", award.getIntValue("id"));
            data.put("score", award.getIntValue("score"));
            data.put("expired_hint", "积分有效期一年");
            data.put("draw_time", StartEndpoints.now());
            order.put("lottery_draw", data);
            return data;
        });
    }

    /** Whether order is paid, reaches the pay lottery's amount and has not drawn yet. */
    static boolean drawable(Store store, JSONObject order) {
        return order.getIntValue("status") == CartEndpoints.STATUS_PAID && !order.containsKey("lottery_draw")
                && CartEndpoints.decimal(order.getString("total_pay"))
                        .compareTo(CartEndpoints.decimal(store.seed.getJSONObject("pay_lottery").getString("full_amount"))) >= 0;
    }
}
