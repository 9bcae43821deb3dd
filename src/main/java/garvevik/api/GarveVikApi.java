/*
 * Declares the Retrofit service for the VirtualShop user endpoints. Every method is a POST under
 * /v1_user_VirtualShop and returns an RxJava Observable that wraps the response bean in a
 * GeneralEntity. Methods that take a form send it as the request body. The calls cover reading and
 * editing the shop's about info, adding, deleting, pinning and listing goods, and reading daily
 * visitors and monthly data. No request is made until a caller subscribes.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GarveVikApi {

    @POST("/v1_user_VirtualShop/getMyAbout")
    Observable<GeneralEntity<GarveVikInfoBean>> getMyAbout();

    @POST("/v1_user_VirtualShop/editAbout")
    Observable<GeneralEntity<BaseBean>> editAbout(@Body SetGarveVikInfoRequestForm requestForm);

    @POST("/v1_user_VirtualShop/addGoods")
    Observable<GeneralEntity<BaseBean>> addGoods(@Body GarveVikProductListRequestForm requestForm);

    @POST("/v1_user_VirtualShop/delGoods")
    Observable<GeneralEntity<BaseBean>> delGoods(@Body GarveVikProductListRequestForm requestForm);

    /**
     * Unlike delGoods, the batch delete sends no request body, so nothing in this call names which
     * goods are removed.
     */
    @POST("/v1_user_VirtualShop/delGoodsBatch")
    Observable<GeneralEntity<BaseBean>> deleteGoodsBatch();

    @POST("/v1_user_VirtualShop/topGoods")
    Observable<GeneralEntity<BaseBean>> topGoods(@Body GarveVikProductListRequestForm requestForm);

    /**
     * Uses the same form type as addGoods, delGoods and topGoods.
     */
    @POST("/v1_user_VirtualShop/getMyGoodsList")
    Observable<GeneralEntity<GarveVikListBean>> getMyGoodsList(@Body GarveVikProductListRequestForm requestForm);

    @POST("/v1_user_VirtualShop/showDayVisitors")
    Observable<GeneralEntity<StoreCustomerListBean>> getDayVisitors(@Body StoreReqCustomerListForm requestForm);

    @POST("/v1_user_VirtualShop/showMonthRed")
    Observable<GeneralEntity<GarveVikCustomerRedNodeBean>> getMonthRed(@Body StoreCustomerReqRedNodeListForm requestForm);
}
