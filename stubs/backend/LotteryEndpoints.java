// Stand-in for the backend endpoints of the pay result's lottery (part of the backend stand-in, see
// BackendServer): the eight awards of the grid (/v1_user_my/lotteryAwardList, from the seed's
// "pay_lottery_awards") and one draw (/v1_user_my/runLotteryAward), whose points go to the user.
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
            JSONObject award = awards.getJSONObject(random.nextInt(awards.size()));
            user.points += award.getIntValue("score");
            JSONObject data = new JSONObject(true);
            data.put("id", award.getIntValue("id"));
            data.put("score", award.getIntValue("score"));
            data.put("expired_hint", "积分有效期一年");
            return data;
        });
    }
}
