package app.performance.network;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.performance.model.MinePerformanceBean;
import com.telrozo.hanwei.business.usercenter.performance.model.ReqMinePerformanceForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Description 个人业绩Api
 */
public interface MinePerformanceApi {

    /**
     * Queries the user's product volume for the period in the form; the result arrives wrapped in
     * GeneralEntity.
     */
    @l_2("/v1_user_my/productVolume")
    i_2<GeneralEntity<MinePerformanceBean>> queryProductVolume(@a_2 ReqMinePerformanceForm form);
}
