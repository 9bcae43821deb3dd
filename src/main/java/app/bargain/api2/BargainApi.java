package app.bargain.api2;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceBean;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutPriceForm;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendBean;
import com.telrozo.hanwei.business.bargain.mine.model.ContinueCutRecommendForm;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceBean;
import com.telrozo.hanwei.business.bargain.mine.model.MyCutPriceForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Each endpoint takes its form as the only argument and returns the payload wrapped in
 * GeneralEntity. All three paths share the /v1_activity_bargain prefix.
 */
public interface BargainApi {

    // 砍价明细
    @l_2("/v1_activity_bargain/detail")
    i_2<GeneralEntity<ContinueCutPriceBean>> fetchBargainDetail(
            @a_2 ContinueCutPriceForm form);

    // 砍价列表
    @l_2("/v1_activity_bargain/myBargainList")
    i_2<GeneralEntity<MyCutPriceBean>> fetchMyBargainList(
            @a_2 MyCutPriceForm form);

    // 砍价推荐
    @l_2("/v1_activity_bargain/recommend")
    i_2<GeneralEntity<ContinueCutRecommendBean>> fetchRecommend(
            @a_2 ContinueCutRecommendForm form);
}
