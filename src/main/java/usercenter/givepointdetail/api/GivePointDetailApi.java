package usercenter.givepointdetail.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.GivePointDetailBean;
import com.telrozo.hanwei.business.usercenter.point.givepointdetail.model.RedPacketDetailRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Retrofit-style declaration of the red packet detail call. The response body arrives wrapped in
 * GeneralEntity.
 */
public interface GivePointDetailApi {

    /**
     * The path must match the server route exactly.
     */
    @l_2("/v1_user_packet/detail")
    i_2<GeneralEntity<GivePointDetailBean>> fetchDetail(
            @a_2 RedPacketDetailRequestForm model
    );

}
