package app.material.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.materiallibrary.api.MaterialForm;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * loadSlides sends a MaterialForm to the slides path and returns a wrapped HomeBannerBean.
 */
public interface MaterialApi {

    @POST("/v1_index_index/slides")
    Observable<GeneralEntity<HomeBannerBean>> loadSlides(@Body MaterialForm form);

}
