/*
 * Declares the Retrofit endpoint that posts a performance request form and returns an Rx
 * Observable of the wrapped performance result.
 */
package app.performance.network;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.performance.model.MinePerformanceBean;
import com.telrozo.hanwei.business.usercenter.performance.model.ReqMinePerformanceForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description 个人业绩Api
 */
public interface MinePerformanceApi {

    /**
     * The form is sent as the request body, and the reply arrives wrapped in GeneralEntity for the
     * view model's result handling.
     */
    @POST("/v1_user_my/productVolume")
    Observable<GeneralEntity<MinePerformanceBean>> queryProductVolume(@Body ReqMinePerformanceForm form);
}
