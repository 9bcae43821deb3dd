/*
 * Declares three Retrofit POST endpoints for red packets: creating a group packet, creating a
 * direct packet and cancelling one. Each takes its form as the request body and returns an
 * Observable of a GeneralEntity.
 */
package app.point.send.network;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.CancelRedPacketRequestForm;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.GivePointBean;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.SendRedPacketRequestForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description 发红包api
 */
public interface RedPacketApi {

    /**
     * Only group creation returns a GivePointBean; the direct and cancel calls return a plain
     * BaseBean.
     */
    @POST("/v1_user_packet/createGroup")
    Observable<GeneralEntity<GivePointBean>> createGroupRedPacket(@Body SendRedPacketRequestForm form);

    /**
     * Uses the same SendRedPacketRequestForm as group creation.
     */
    @POST("/v1_user_packet/createDirect")
    Observable<GeneralEntity<BaseBean>> createDirectRedPacket(@Body SendRedPacketRequestForm form);

    @POST("/v1_user_packet/cancel")
    Observable<GeneralEntity<BaseBean>> cancelRedPacket(@Body CancelRedPacketRequestForm form);
}
