/*
 * Retrofit declarations for the points screen: one bodiless POST fetches the points summary, and
 * one posts a filter form to fetch point log entries. Both return Observables of GeneralEntity.
 */
package usercenter.mypoint.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.MyPointBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListBean;
import com.telrozo.hanwei.business.usercenter.point.mypoint.model.PointInfoListRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyPointApi {

    @POST("/v1_user_my/payPoints")
    Observable<GeneralEntity<MyPointBean>> fetchPayPoints();

    @POST("/v1_user_my/payPointsLog")
    Observable<GeneralEntity<PointInfoListBean>> fetchPointLog(
            @Body PointInfoListRequestForm model
    );

}
