/*
 * Declares the Retrofit POST endpoints for the new-start page: a paged goods list, the banner list
 * and a special entry. Each returns an RxJava Observable of a GeneralEntity wrapper, and getBanner
 * is the only one that sends no request body.
 */
package newstart.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.newstart.api.NewStartForm;
import com.telrozo.hanwei.business.newstart.api.SpecialForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Body;

public interface NewStartApi {
    @POST("/goods/v1/marketing/new/goods")
    Observable<GeneralEntity<HomeGoodListBean>> getGoods(@Body NewStartForm requestForm);

    @POST("/goods/v1/marketing/new/banner")
    Observable<GeneralEntity<HomeBannerBean>> getBanner();

    @POST("/v1_activity_betterChoice/special")
    Observable<GeneralEntity<SpecialBean>> getSpecial(@Body SpecialForm requestForm);
}
