/*
 * Declares the two search endpoints as POST calls relative to the service's base URL: a keyword
 * search that sends its form as the request body, and a hot-keyword list with no body, each
 * wrapped in GeneralEntity.
 */
package search.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.search.api.SearchRequestForm;
import com.telrozo.hanwei.business.search.model.SearchHotKeywordListBean;
import com.telrozo.hanwei.business.search.model.SearchListBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SearchApi {

    /**
     * Returns a Flowable rather than an Observable, so callers subscribe with a Flowable
     * subscriber, as SearchViewModel does.
     */
    @POST("/v1_goods_search/keyWordSearch")
    Flowable<GeneralEntity<SearchListBean>> searchGoods(@Body SearchRequestForm requestForm);

    @POST("/v1_goods_search/hotKeyWordList")
    Observable<GeneralEntity<SearchHotKeywordListBean>> hotKeywordList();
}
