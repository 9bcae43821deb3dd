package app.exchange.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.api.BeldaVoListForm;
import com.telrozo.hanwei.business.exchangezone.exchangecartlist.model.BeldaVoListBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Fetches the exchange cart list for the given form from /v1_cart_search/listExchange.
 */
public interface BeldaVoListApi {
    @l_2("/v1_cart_search/listExchange")
    i_2<GeneralEntity<BeldaVoListBean>> fetchBeldaVoList(@a_2 BeldaVoListForm form);
}
