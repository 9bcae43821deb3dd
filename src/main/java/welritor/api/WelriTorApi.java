package welritor.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.welritor.model.WelriTorBean;

import f.a.i_2;

import l.c0.l_2;

/**
 * VIP套装列表
 */

public interface WelriTorApi {
    //VIP套装列表
    @l_2("/v1_user_MoreVip/list")
    i_2<GeneralEntity<WelriTorBean>> getWelriTorList();
}
