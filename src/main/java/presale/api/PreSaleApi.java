package presale.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.presale.model.FullPreSaleListForm;
import com.telrozo.hanwei.business.presale.model.PreSaleListBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListTabCountBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 预售-api
 *
 */
public interface PreSaleApi {
    /**
     * 预售列表
     * @param request 请求体
     */
    @l_2("/goods/v1/marketing/presell/list")
    i_2<GeneralEntity<PreSaleListBean>> getPreSaleList(@a_2 FullPreSaleListForm request);

    /**
     * 预售Tab顶部数量
     */
    @l_2("/goods/v1/marketing/presell/tab")
    i_2<GeneralEntity<PreSaleListTabCountBean>> getTabCount();
}
