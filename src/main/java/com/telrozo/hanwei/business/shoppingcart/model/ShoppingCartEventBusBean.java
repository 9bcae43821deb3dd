/*
 * Event payload for cart changes, carrying one count that readers take as the cart's new total.
 */
package com.telrozo.hanwei.business.shoppingcart.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Posted on "shopping_cart_event_bus_key" when the cart changes: how many goods it now holds.
 */
public class ShoppingCartEventBusBean implements INoProguard {
    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
