/*
 * Opens the points mall by its route for a wallet member and waits for the balance and three
 * goods. The filter listener is then invoked directly for the range at position 2, which narrows
 * the list to one goods with SKU 1201. addSkuToCart adds that SKU, and the test polls the store
 * user's cart until the item arrives.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrozo.hanwei.business.usercenter.income.WalletTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

import static org.junit.Assert.assertEquals;

/**
 * Points mall: the balance and the goods sold for points; a score range narrows them, and a goods
 * goes into the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class PointExchangeActivityTest {

    private static final String PHONE = "13800001209";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = WalletTests.start(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsGoodsFiltersAndAddsToCart() throws InterruptedException {
        PointExchangeActivity mall = WalletTests.open(PointExchangeActivity.class, ARouter.getInstance().build("/view/defenExchange"));
        WalletTests.waitFor(() -> mall.myPoint != null && mall.goodsList.size() == 3);
        assertEquals("100", mall.myPoint.getPayPointsUsable());

        // A fresh View serves as the clicked child; the listener is called directly, so the test
        // depends on the range at index 2 of the filter adapter.
        View tag = new View(mall);
        mall.filterAdapter.getOnItemChildClickListener().onItemChildClick(mall.filterAdapter, tag, 2);
        WalletTests.waitFor(() -> mall.goodsList.size() == 1);
        assertEquals(1201, mall.goodsList.get(0).getSkuId());

        PointExchangeActivity.addSkuToCart(mall, 1201, 0);
        Store.User user = server.store.usersByPhone.get(PHONE);
        // The cart is polled because the add completes asynchronously.
        WalletTests.waitFor(() -> user.cart.size() == 1);
    }
}
