/*
 * Retrofit declaration for the red-packet detail request: it posts the form as the request body
 * and returns an RxJava Observable of a GeneralEntity wrapping a GivePointDetailBean.
 */
package usercenter.givepointdetail.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GivePointDetailApi {

    @POST("/v1_user_packet/detail")
    Observable<GeneralEntity<GivePointDetailBean>> fetchDetail(
            @Body RedPacketDetailRequestForm model
    );

}
