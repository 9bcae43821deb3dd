package seckill.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.newstart.model.NewStartBannerBean;
import com.telrozo.hanwei.business.seckill.seckilllist.api.SecKillListForm;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTabCountBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 秒杀专场
 */
public interface SecKillApi {
    /**
     * 获取秒杀专场列表
     */
    @l_2("/v1_activity_seckill/seckillList")
    i_2<GeneralEntity<SecKillListBean>> fetchSecKillList(@a_2 SecKillListForm form);


    /**
     * 秒杀tab数量
     */
    @l_2("/v1_activity_seckill/getTabActNum")
    i_2<GeneralEntity<SecKillListTabCountBean>> fetchTabCount();

    /*秒杀页面顶部banner*/
    @l_2("/goods/v1/marketing/spike/banner")
    i_2<GeneralEntity<NewStartBannerBean>> fetchBanner();
}
