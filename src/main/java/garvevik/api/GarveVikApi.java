package garvevik.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.usercenter.garvevik.model.SetGarveVikInfoRequestForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreCustomerReqRedNodeListForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.StoreReqCustomerListForm;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikCustomerRedNodeBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikInfoBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikListBean;
import com.telrozo.hanwei.business.usercenter.garvevik.model.GarveVikProductListRequestForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Endpoints of the virtual shop, all under /v1_user_VirtualShop. Every reply is wrapped in
 * GeneralEntity, and calls that only change state return BaseBean.
 */
public interface GarveVikApi {

    @l_2("/v1_user_VirtualShop/getMyAbout")
    i_2<GeneralEntity<GarveVikInfoBean>> getMyAbout();

    @l_2("/v1_user_VirtualShop/editAbout")
    i_2<GeneralEntity<BaseBean>> editAbout(@a_2 SetGarveVikInfoRequestForm requestForm);

    /**
     * addGoods, delGoods, topGoods and getMyGoodsList share one form type, so a field added for
     * one of them is sent by all four.
     */
    @l_2("/v1_user_VirtualShop/addGoods")
    i_2<GeneralEntity<BaseBean>> addGoods(@a_2 GarveVikProductListRequestForm requestForm);

    @l_2("/v1_user_VirtualShop/delGoods")
    i_2<GeneralEntity<BaseBean>> delGoods(@a_2 GarveVikProductListRequestForm requestForm);

    /**
     * Unlike delGoods, this takes no argument, so the call sends no form at all.
     */
    @l_2("/v1_user_VirtualShop/delGoodsBatch")
    i_2<GeneralEntity<BaseBean>> deleteGoodsBatch();

    @l_2("/v1_user_VirtualShop/topGoods")
    i_2<GeneralEntity<BaseBean>> topGoods(@a_2 GarveVikProductListRequestForm requestForm);

    @l_2("/v1_user_VirtualShop/getMyGoodsList")
    i_2<GeneralEntity<GarveVikListBean>> getMyGoodsList(@a_2 GarveVikProductListRequestForm requestForm);

    @l_2("/v1_user_VirtualShop/showDayVisitors")
    i_2<GeneralEntity<StoreCustomerListBean>> getDayVisitors(@a_2 StoreReqCustomerListForm requestForm);

    @l_2("/v1_user_VirtualShop/showMonthRed")
    i_2<GeneralEntity<GarveVikCustomerRedNodeBean>> getMonthRed(@a_2 StoreCustomerReqRedNodeListForm requestForm);
}
