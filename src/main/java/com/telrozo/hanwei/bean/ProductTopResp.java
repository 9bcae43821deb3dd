/*
 * Wraps a list of ProductTop entries so that it can be handled as a HomeFunction item.
 */
package com.telrozo.hanwei.bean;

import com.telrozo.hanwei.inter.HomeFunction;

import java.util.List;

public class ProductTopResp implements HomeFunction {

    private List<ProductTop> productTopList;



    public List<ProductTop> getProductTopList() {
        return productTopList;
    }

    public void setProductTopList(List<ProductTop> productTopList) {
        this.productTopList = productTopList;
    }


    @Override
    public int getFunctionType() {
        // Returns the constant 4 whatever the list holds, even when the list is null or empty.
        return 4;
    }
}
