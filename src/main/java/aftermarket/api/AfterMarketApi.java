/*
 * Declares the Retrofit endpoints of the after-sale flow. Each one is a POST whose request body is
 * a form object and whose reply comes back as an RxJava Observable of the server's wrapper around
 * a typed bean. Together they cover listing the return types, goods and reasons an order allows,
 * applying for a return, viewing its detail or cancelling it, and the return shipment: its
 * information, the express company list and editing the express details. With Retrofit's RxJava
 * adapter, no request is sent until the returned Observable is subscribed, and each subscription
 * sends it again.
 */
package aftermarket.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.aftermarket.mine.api.AfterMarketDetailForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.AfterMarketReasonForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ApplyAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.CancelAfterMarketForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ConfirmReturnForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ExpressListForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.ReturnExpressForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.SelectAfterMarketTypeForm;
import com.telrozo.hanwei.business.aftermarket.mine.api.SelectGoodsListForm;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketDetailBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.AfterMarketReasonBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ApplyAfterMarketBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ConfirmReturnBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.EditRetrunExpressBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.ExpressListBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectAfterMarketTypeBean;
import com.telrozo.hanwei.business.aftermarket.mine.model.SelectGoodsListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 类名: AfterMarketApi</br>
 * 描述: 退换货 API接口</br>
 */
public interface AfterMarketApi {

    /**   * 查看售后订单详情  */
    @POST("/v1_order_return/returnOrderDetail")
    Observable<GeneralEntity<AfterMarketDetailBean>> fetchReturnDetail(@Body AfterMarketDetailForm detailForm);


    /**
     * 售后理由
     */
    @POST("/v1_order_return/getChildDictList")
    Observable<GeneralEntity<AfterMarketReasonBean>> fetchReturnReasons(@Body AfterMarketReasonForm reasonForm);

    /**
     * 申请售后
     */
    @POST("/v1_order_return/applyReturn")
    Observable<GeneralEntity<ApplyAfterMarketBean>> applyReturn(@Body ApplyAfterMarketForm applyForm);

    /**
     * 撤销售后申请
     */
    @POST("/v1_order_return/cancelReturnOrder")
    Observable<GeneralEntity<BaseBean>> cancelReturn(@Body CancelAfterMarketForm applyForm);


    /**
     * 查询退货信息<p>
     */
    @POST("/v1_order_return/confirmReturn")
    Observable<GeneralEntity<ConfirmReturnBean>> confirmReturn(@Body ConfirmReturnForm confirmReturnForm);


    /**
     * 物流公司列表<p>
     */
    @POST("/v1_config_express/getList")
    Observable<GeneralEntity<ExpressListBean>> fetchExpressList(@Body ExpressListForm listForm);


    /**
     * 编辑快递信息<p>
     */
    @POST("/v1_order_return/editReturnExpress")
    Observable<GeneralEntity<EditRetrunExpressBean>> editReturnExpress(@Body ReturnExpressForm expressForm);

    /**
     * Fetches the after-sale types available for the order described by the form. Its list entries
     * are what the type picker binds, using each entry's code, value, remark and parent code.
     */
    @POST("/v1_order_return/getAvailableReturnType")
    Observable<GeneralEntity<SelectAfterMarketTypeBean>> fetchReturnTypes(@Body SelectAfterMarketTypeForm typeForm);


    /**
     * 售后商品列表<p>
     */
    @POST("/v1_order_return/getReturnGoodsList")
    Observable<GeneralEntity<SelectGoodsListBean>> fetchReturnGoods(@Body SelectGoodsListForm listForm);
}
