/*
 * Groups the data for confirming an order: a delivery Address, the CartItemsBean list and a
 * PricesDetailBean. Each is held as-is behind a getter and setter, with no validation or copying.
 */
package com.telrozo.hanwei.bean;

import com.telrozo.hanwei.activity.PricesDetailBean;

import java.util.List;

public class OrderConfirmBean {

    private Address address;
    private List<CartItemsBean> cartItems;
    private PricesDetailBean prices;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<CartItemsBean> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<CartItemsBean> cartItems) {
        this.cartItems = cartItems;
    }

    public PricesDetailBean getPrices() {
        return prices;
    }

    public void setPrices(PricesDetailBean prices) {
        this.prices = prices;
    }
}
