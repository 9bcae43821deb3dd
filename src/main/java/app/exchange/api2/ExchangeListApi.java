package app.exchange.api2;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.exchangezone.exchangelist.api.ExchangeListForm;
import com.telrozo.hanwei.business.exchangezone.exchangelist.model.ExchangeListBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Fetches one page of the exchange list; page, rank and page size are set on the form.
 */
public interface ExchangeListApi {

    @l_2("/v1_activity_exchange/list")
    i_2<GeneralEntity<ExchangeListBean>> fetchExchangeList(@a_2 ExchangeListForm form);
}
