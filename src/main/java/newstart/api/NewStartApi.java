package newstart.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.home.model.HomeGoodListBean;
import com.telrozo.hanwei.business.newstart.api.NewStartForm;
import com.telrozo.hanwei.business.newstart.api.SpecialForm;
import com.telrozo.hanwei.business.newstart.model.NewStartBannerBean;
import com.telrozo.hanwei.business.newstart.model.SpecialBean;

import f.a.i_2;

import l.c0.l_2;

/**
 * Endpoints for the new start page. getGoods and getSpecial send a form, and getBanner sends none.
 * Instances come from ServiceFactory.create, as in NewStartViewModel.
 */
public interface NewStartApi {
    @l_2("/goods/v1/marketing/new/goods")
    i_2<GeneralEntity<HomeGoodListBean>> getGoods(@l.c0.a_2 NewStartForm requestForm);

    @l_2("/goods/v1/marketing/new/banner")
    i_2<GeneralEntity<NewStartBannerBean>> getBanner();

    @l_2("/v1_activity_betterChoice/special")
    i_2<GeneralEntity<SpecialBean>> getSpecial(@l.c0.a_2 SpecialForm requestForm);
}
