/*
 * Bundles a flash-sale list, a bargain list and a CarouselBean of coupon data as one HomeFunction.
 * getFunctionType returns the fixed code 11, distinct from the 6 that HomeCategoryResp returns,
 * and each setter keeps the reference it is given.
 */
package com.telrozo.hanwei.bean;

import com.telrozo.hanwei.inter.HomeFunction;

import java.util.List;

public class HomeSeckillAndBargain implements HomeFunction {

    private List<ActivityResp> flashSaleList;
    private List<ActivityResp> bargainList;
    private CarouselBean couponData;

    public CarouselBean getCouponData() {
        return couponData;
    }

    public void setCouponData(CarouselBean couponData) {
        this.couponData = couponData;
    }

    public List<ActivityResp> getFlashSaleList() {
        return flashSaleList;
    }

    public void setFlashSaleList(List<ActivityResp> flashSaleList) {
        this.flashSaleList = flashSaleList;
    }

    public List<ActivityResp> getBargainList() {
        return bargainList;
    }

    public void setBargainList(List<ActivityResp> bargainList) {
        this.bargainList = bargainList;
    }

    @Override
    public int getFunctionType() {
        return 11;
    }
}
