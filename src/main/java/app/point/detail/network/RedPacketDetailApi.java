package app.point.detail.network;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Description 红包详情api
 */
public interface RedPacketDetailApi {
    /**
     * Loads the detail of a red packet created by giving points; the result is wrapped in
     * GeneralEntity.
     */
    @l_2("/v1_user_packet/detail")
    i_2<GeneralEntity<GivePointDetailBean>> queryRedPacketDetail(@a_2 RedPacketDetailRequestForm form);
}
