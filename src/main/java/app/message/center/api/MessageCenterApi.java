package app.message.center.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.message.mine.api.MessageCenterForm;
import com.telrozo.hanwei.business.message.mine.model.MessageCenterBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 消息中心接口
 */
public interface MessageCenterApi {

    /**
     * 消息中心
     */
    @l_2("/v1_msg_message/messageAlert")
    i_2<GeneralEntity<MessageCenterBean>> getMessageCenter(@a_2 MessageCenterForm form);
}
