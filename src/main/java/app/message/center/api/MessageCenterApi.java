package app.message.center.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.message.mine.api.MessageCenterForm;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息中心接口
 */
public interface MessageCenterApi {

    /**
     * 消息中心
     */
    @POST("/v1_msg_message/messageAlert")
    Observable<GeneralEntity<MessageCenterBean>> getMessageCenter(@Body MessageCenterForm form);
}
