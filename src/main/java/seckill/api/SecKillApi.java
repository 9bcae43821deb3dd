package seckill.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.home.model.HomeBannerBean;
import com.telrozo.hanwei.business.seckill.seckilllist.api.SecKillListForm;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListBean;
import com.telrozo.hanwei.business.seckill.seckilllist.model.SecKillListTabCountBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 秒杀专场
 */
public interface SecKillApi {
    /**
     * 获取秒杀专场列表
     */
    @POST("/v1_activity_seckill/seckillList")
    Observable<GeneralEntity<SecKillListBean>> fetchSecKillList(@Body SecKillListForm form);


    /**
     * 秒杀tab数量
     */
    @POST("/v1_activity_seckill/getTabActNum")
    Observable<GeneralEntity<SecKillListTabCountBean>> fetchTabCount();

    /*秒杀页面顶部banner*/
    @POST("/goods/v1/marketing/spike/banner")
    Observable<GeneralEntity<HomeBannerBean>> fetchBanner();
}
