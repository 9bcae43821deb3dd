package app.message.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.message.messagelist.api.MessageAllReadForm;
import com.telrozo.hanwei.business.message.messagelist.api.MessageListForm;
import com.telrozo.hanwei.business.message.messagelist.api.MessageReadForm;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;
import com.telrozo.hanwei.business.message.messagelist.model.MessageReadBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息列表
 */
public interface MessageListApi {

    // 消息列表
    @POST("/v1_msg_message/messageList")
    Observable<GeneralEntity<MessageListBean>> listMessages(@Body MessageListForm form);

    // 消息已读
    @POST("/v1_msg_message/readMessage")
    Observable<GeneralEntity<MessageReadBean>> readMessage(@Body MessageReadForm form);

    // 全部已读
    @POST("/v1_msg_message/allMsgMarkRead")
    Observable<GeneralEntity<MessageReadBean>> markAllRead(@Body MessageAllReadForm form);
}
