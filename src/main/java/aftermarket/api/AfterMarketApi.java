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

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 类名: AfterMarketApi</br>
 * 描述: 退换货 API接口</br>
 */
public interface AfterMarketApi {

    /**   * 查看售后订单详情  */
    @l_2("/v1_order_return/returnOrderDetail")
    i_2<GeneralEntity<AfterMarketDetailBean>> fetchReturnDetail(@a_2 AfterMarketDetailForm detailForm);


    /**
     * 售后理由
     */
    @l_2("/v1_order_return/getChildDictList")
    i_2<GeneralEntity<AfterMarketReasonBean>> fetchReturnReasons(@a_2 AfterMarketReasonForm reasonForm);

    /**
     * 申请售后
     */
    @l_2("/v1_order_return/applyReturn")
    i_2<GeneralEntity<ApplyAfterMarketBean>> applyReturn(@a_2 ApplyAfterMarketForm applyForm);

    /**
     * 撤销售后申请
     */
    @l_2("/v1_order_return/cancelReturnOrder")
    i_2<GeneralEntity<BaseBean>> cancelReturn(@a_2 CancelAfterMarketForm applyForm);


    /**
     * 查询退货信息<p>
     */
    @l_2("/v1_order_return/confirmReturn")
    i_2<GeneralEntity<ConfirmReturnBean>> confirmReturn(@a_2 ConfirmReturnForm confirmReturnForm);


    /**
     * 物流公司列表<p>
     */
    @l_2("/v1_config_express/getList")
    i_2<GeneralEntity<ExpressListBean>> fetchExpressList(@a_2 ExpressListForm listForm);


    /**
     * 编辑快递信息<p>
     */
    @l_2("/v1_order_return/editReturnExpress")
    i_2<GeneralEntity<EditRetrunExpressBean>> editReturnExpress(@a_2 ReturnExpressForm expressForm);

    @l_2("/v1_order_return/getAvailableReturnType")
    i_2<GeneralEntity<SelectAfterMarketTypeBean>> fetchReturnTypes(@a_2 SelectAfterMarketTypeForm typeForm);


    /**
     * 售后商品列表<p>
     */
    @l_2("/v1_order_return/getReturnGoodsList")
    i_2<GeneralEntity<SelectGoodsListBean>> fetchReturnGoods(@a_2 SelectGoodsListForm listForm);
}
