package search.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.search.api.SearchRequestForm;
import com.telrozo.hanwei.business.search.model.SearchHotKeywordListBean;
import com.telrozo.hanwei.business.search.model.SearchListBean;

import f.a.Flowable;
import f.a.Observable;

import l.c0.Body;
import l.c0.l_2;

public interface SearchApi {

    /**
     * Returns a Flowable, so SearchViewModel subscribes with GeneralFlowableSubscriber. The form
     * is sent as the request body.
     */
    @l_2("/v1_goods_search/keyWordSearch")
    Flowable<GeneralEntity<SearchListBean>> searchGoods(@Body SearchRequestForm requestForm);

    /**
     * Takes no arguments and returns an Observable, which is handled with
     * GeneralObserverSubscriber.
     */
    @l_2("/v1_goods_search/hotKeyWordList")
    Observable<GeneralEntity<SearchHotKeywordListBean>> hotKeywordList();
}
