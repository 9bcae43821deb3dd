/*
 * Lets one quantity control report decreases back to the cart adapter. Each instance is built for
 * a single goods row and holds the control, the row's cartSeq and its three positions, so the
 * adapter can tell which row shrank without searching for it.
 */
package app.shoppingcart.listener;

import com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartAdapter;
import com.telrozo.hanwei.business.shoppingcart.ui.ShoppingCartNumberController;

public final class QuantityChangeListener implements ShoppingCartNumberController.OnDecreaseListener {
    private final ShoppingCartAdapter adapter;
    private final ShoppingCartNumberController numberController;
    private final String cartSeq;
    /**
     * The three positions are list, then cart inside that list, then goods inside that cart. They
     * are fixed at construction, so a listener is only valid while the row stays at those
     * positions.
     */
    private final int listPosition;
    private final int cartPosition;
    private final int goodsPosition;

    public QuantityChangeListener(ShoppingCartAdapter adapter, ShoppingCartNumberController numberController, String cartSeq, int listPosition, int cartPosition, int goodsPosition) {
        this.adapter = adapter;
        this.numberController = numberController;
        this.cartSeq = cartSeq;
        this.listPosition = listPosition;
        this.cartPosition = cartPosition;
        this.goodsPosition = goodsPosition;
    }

    @Override
    public final void onDecrease(int quantity) {
        // Passes the stored row identity along with the new quantity, so the adapter gets the same
        // controller that fired.
        adapter.notifyQuantityDecrease(this.numberController, this.cartSeq, this.listPosition, this.cartPosition, this.goodsPosition, quantity);
    }
}
