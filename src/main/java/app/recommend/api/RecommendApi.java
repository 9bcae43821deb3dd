package app.recommend.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.recommend.api.RecommendForm;
import com.telrozo.hanwei.common.recommend.model.RecommendBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 猜你喜欢api
 */

public interface RecommendApi {
    /**
     * 获取猜你喜欢根据分页信息
     */
    @l_2("/v1_cart_index/guessYourLike")
    i_2<GeneralEntity<RecommendBean>> fetchRecommend(@a_2 RecommendForm form);

}
