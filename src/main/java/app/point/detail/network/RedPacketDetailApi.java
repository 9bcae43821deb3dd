/*
 * Declares the Retrofit endpoint that posts a red packet detail request form and returns an
 * Observable of the wrapped detail bean.
 */
package app.point.detail.network;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description 红包详情api
 */
public interface RedPacketDetailApi {
    /**
     * The form is sent as the request body; GivePointDetailViewModel is the caller that subscribes
     * to this Observable.
     */
    @POST("/v1_user_packet/detail")
    Observable<GeneralEntity<GivePointDetailBean>> queryRedPacketDetail(@Body RedPacketDetailRequestForm form);
}
