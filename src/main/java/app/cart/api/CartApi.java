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

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 购物车的Api
 */
public interface CartApi {
    /**
     * 购物车列表
     */
    @l_2("/v1_cart_search/listGoods")
    i_2<GeneralEntity<ShoppingCartListBean>> listCartGoods(@a_2 ShoppingCartListForm form);

    /**
     * 取消购物车商品
     */
    @l_2("/v1_cart_operate/cancelCart")
    i_2<GeneralEntity<ShoppingCartCancelBean>> cancelCart(@a_2 ShoppingCartCancelForm form);

    /**
     * 购物车选定商品
     */
    @l_2("/v1_cart_operate/optCart")
    i_2<GeneralEntity<ShoppingCartSelectedBean>> selectCart(@a_2 ShoppingCartSelectForm form);

    /**
     * 采购清单删除商品
     */
    @l_2("/v1_cart_operate/delCart")
    i_2<GeneralEntity<ShoppingCartDeleteBean>> deleteCart(@a_2 ShoppingCartDeleteForm form);

    /**
     * 采购清单清空无效商品
     */
    @l_2("/v1_cart_operate/clearInvaildCart")
    i_2<GeneralEntity<BaseBean>> clearInvalidCart(@a_2 ShoppingCartDeleteForm form);

    /**
     * 确认订单商品列表
     */
    @l_2("/v1_order_index/confirmProList")
    i_2<GeneralEntity<OrderConfirmBean>> confirmOrder(@a_2 OrderConfirmForm form);

    /**
     * 采购清单修改数量
     */
    @l_2("/v1_cart_operate/updateCartNum")
    i_2<GeneralEntity<ShoppingCartUpdateCountBean>> updateCartCount(@a_2 ShoppingCartChangeCountForm form);

    /**
     * 采购清单收藏
     */
    @l_2("/v1_goods_index/collection")
    i_2<GeneralEntity<BaseBean>> collectGoods(@a_2 ShoppingCartCollectForm form);
}
