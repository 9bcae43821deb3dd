/*
 * Routed activity at "/view/ShoppingCartList" that fills its frame with a ShoppingCartFragment and
 * always passes FROM_KEY 1, so the fragment shows its own title row and back button. The activity
 * supplies no title resource and no title bar view. Both the hardware back key and the fragment's
 * back button post "shopping_cart_back" and then finish.
 */
package com.telrozo.hanwei.business.shoppingcart.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldetec.hanwei.common.base.ui.BaseActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.titlebar.TitleBarFactory;
import com.telrozo.hanwei.R;
import app.lib.util.statusbar.StatusBarUtils;

@Route(path = "/view/ShoppingCartList")
public class ShoppingCartListActivity extends BaseActivity {

    /**
     * Starts null in each new activity instance, so initContent takes the add branch unless the
     * field was set earlier.
     */
    public ShoppingCartFragment cartFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart_list;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View createTitleBar(TitleBarFactory titleBarFactory) {
        return null;
    }

    @Override
    public void initContent() {
        StatusBarUtils.setStatusBarMode(this, false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // On first use the fragment is created and added; otherwise the existing instance gets new
        // arguments and is shown.
        if (cartFragment == null) {
            cartFragment = new ShoppingCartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(ShoppingCartFragment.FROM_KEY, 1);
            cartFragment.setArguments(bundle);
            ft.add(R.id.frame_layout, cartFragment);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(ShoppingCartFragment.FROM_KEY, 1);
            cartFragment.setArguments(bundle);
            ft.show(cartFragment);
        }
        // Commits even if the activity state has already been saved, at the cost of losing this
        // transaction on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LiveEventBus.get().with("shopping_cart_back").post("");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
