/*
 * Stores the key and value of each non-null ItemState in PreSaleActivity's loadingStates with put,
 * so the activity keeps its per-item state. Null updates are skipped.
 */
package presale.ui;

import androidx.lifecycle.Observer;

import com.telrozo.hanwei.business.presale.ui.PreSaleActivity;
import seckill.state.ItemState;

public class PreSaleMapObserver implements Observer<ItemState> {
    public final PreSaleActivity activity;

    public PreSaleMapObserver(PreSaleActivity preSaleActivity){
        activity = preSaleActivity;
    }

    @Override
    public void onChanged(ItemState itemState) {
        if(itemState!=null){
            activity.loadingStates.put(itemState.getKey(),itemState.getValue());
        }
    }
}
