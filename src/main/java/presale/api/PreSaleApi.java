package presale.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.presale.model.FullPreSaleListForm;
import com.telrozo.hanwei.business.presale.model.PreSaleListBean;
import com.telrozo.hanwei.business.presale.model.PreSaleListTabCountBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 预售-api
 *
 */
public interface PreSaleApi {
    /**
     * 预售列表
     * @param request 请求体
     */
    @POST("/goods/v1/marketing/presell/list")
    Observable<GeneralEntity<PreSaleListBean>> getPreSaleList(@Body FullPreSaleListForm request);

    /**
     * 预售Tab顶部数量
     */
    @POST("/goods/v1/marketing/presell/tab")
    Observable<GeneralEntity<PreSaleListTabCountBean>> getTabCount();
}
