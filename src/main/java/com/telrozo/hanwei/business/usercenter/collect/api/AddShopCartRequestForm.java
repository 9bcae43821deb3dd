/*
 * Request body for adding goods to a cart, turned into JSON by fastjson. cartType, ownerType and
 * goodsInfo are sent as cart_type, owner_type and goods_info, while token and owner keep their own
 * names.
 */
package com.telrozo.hanwei.business.usercenter.collect.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.ArrayList;

public class AddShopCartRequestForm implements INoProguard{

    public String token;
    @JSONField(name = "cart_type")
    public int cartType;
    @JSONField(name = "owner_type")
    public int ownerType;
    public String owner;
    @JSONField(name = "goods_info")
    public ArrayList<Object> goodsInfo;

    public int getCartType() {
        return cartType;
    }

    public ArrayList<Object> getGoodsInfo() {
        return goodsInfo;
    }

    public String getOwner() {
        return owner;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public String getToken() {
        return token;
    }

    public void setCartType(int cartType) {
        this.cartType = cartType;
    }

    public void setGoodsInfo(ArrayList<Object> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
