/*
 * Observes the pay screen's finish event and moves on to the pay result only when the fragment has
 * a payment pending. The message itself is not read.
 */
package app.shop.main.business.order.customize.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.order.customizeorderlist.ui.CustomizeOrderPayListFragment;

/**
 * The pay screen came back ("key_finish"): a payment this list started opens the pay result.
 */
public class PayFinishObserver implements Observer<String> {

    public final CustomizeOrderPayListFragment fragment;

    public PayFinishObserver(CustomizeOrderPayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        if (fragment.payPending) {
            fragment.navigateToPayResult();
        }
    }
}
