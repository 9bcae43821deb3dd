package app.point.send.network;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.CancelRedPacketRequestForm;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.GivePointBean;
import com.telrozo.hanwei.business.usercenter.point.givepoint.model.SendRedPacketRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Description 发红包api
 */
public interface RedPacketApi {

    /**
     * Group creation returns a GivePointBean. Direct creation and cancel return only a BaseBean,
     * and both creations share one form type.
     */
    @l_2("/v1_user_packet/createGroup")
    i_2<GeneralEntity<GivePointBean>> createGroupRedPacket(@a_2 SendRedPacketRequestForm form);

    @l_2("/v1_user_packet/createDirect")
    i_2<GeneralEntity<BaseBean>> createDirectRedPacket(@a_2 SendRedPacketRequestForm form);

    /**
     * Cancel takes its own form, which carries the packet id.
     */
    @l_2("/v1_user_packet/cancel")
    i_2<GeneralEntity<BaseBean>> cancelRedPacket(@a_2 CancelRedPacketRequestForm form);
}
