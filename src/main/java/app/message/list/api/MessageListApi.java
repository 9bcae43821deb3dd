package app.message.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.message.messagelist.api.MessageAllReadForm;
import com.telrozo.hanwei.business.message.messagelist.api.MessageListForm;
import com.telrozo.hanwei.business.message.messagelist.api.MessageReadForm;
import com.telrozo.hanwei.business.message.messagelist.model.MessageListBean;
import com.telrozo.hanwei.business.message.messagelist.model.MessageReadBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 消息列表
 */
public interface MessageListApi {

    // 消息列表
    @l_2("/v1_msg_message/messageList")
    i_2<GeneralEntity<MessageListBean>> listMessages(@a_2 MessageListForm form);

    // 消息已读
    @l_2("/v1_msg_message/readMessage")
    i_2<GeneralEntity<MessageReadBean>> readMessage(@a_2 MessageReadForm form);

    // 全部已读
    @l_2("/v1_msg_message/allMsgMarkRead")
    i_2<GeneralEntity<MessageReadBean>> markAllRead(@a_2 MessageAllReadForm form);
}
