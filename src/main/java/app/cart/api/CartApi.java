package app.cart.api;

import com.aldetec.hanwei.common.base.model.BaseBean;
import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmBean;
import com.telrozo.hanwei.business.order.confirmorder.model.OrderConfirmForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartCancelForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartChangeCountForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartCollectForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartDeleteForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartListForm;
import com.telrozo.hanwei.business.shoppingcart.api.ShoppingCartSelectForm;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartCancelBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartDeleteBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartListBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartSelectedBean;
import com.telrozo.hanwei.business.shoppingcart.model.ShoppingCartUpdateCountBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 购物车的Api
 */
public interface CartApi {
    /**
     * 购物车列表
     */
    @POST("/v1_cart_search/listGoods")
    Observable<GeneralEntity<ShoppingCartListBean>> listCartGoods(@Body ShoppingCartListForm form);

    /**
     * 取消购物车商品
     */
    @POST("/v1_cart_operate/cancelCart")
    Observable<GeneralEntity<ShoppingCartCancelBean>> cancelCart(@Body ShoppingCartCancelForm form);

    /**
     * 购物车选定商品
     */
    @POST("/v1_cart_operate/optCart")
    Observable<GeneralEntity<ShoppingCartSelectedBean>> selectCart(@Body ShoppingCartSelectForm form);

    /**
     * 采购清单删除商品
     */
    @POST("/v1_cart_operate/delCart")
    Observable<GeneralEntity<ShoppingCartDeleteBean>> deleteCart(@Body ShoppingCartDeleteForm form);

    /**
     * 采购清单清空无效商品
     */
    @POST("/v1_cart_operate/clearInvaildCart")
    Observable<GeneralEntity<BaseBean>> clearInvalidCart(@Body ShoppingCartDeleteForm form);

    /**
     * 确认订单商品列表
     */
    @POST("/v1_order_index/confirmProList")
    Observable<GeneralEntity<OrderConfirmBean>> confirmOrder(@Body OrderConfirmForm form);

    /**
     * 采购清单修改数量
     */
    @POST("/v1_cart_operate/updateCartNum")
    Observable<GeneralEntity<ShoppingCartUpdateCountBean>> updateCartCount(@Body ShoppingCartChangeCountForm form);

    /**
     * 采购清单收藏
     */
    @POST("/v1_goods_index/collection")
    Observable<GeneralEntity<BaseBean>> collectGoods(@Body ShoppingCartCollectForm form);
}
