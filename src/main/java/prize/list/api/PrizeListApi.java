package prize.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.prize.prizelist.model.PrizeListBean;
import com.telrozo.hanwei.business.prize.prizelist.model.api.PrizeListFrom;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface PrizeListApi {

    /**
     * The form carries page and pageSize, which PrizeListViewModel.loadPrizeList sets.
     */
    @l_2("/v1_activity_lottery/userLotteryAward")
    i_2<GeneralEntity<PrizeListBean>> fetchPrizeList(@a_2 PrizeListFrom from);
}
