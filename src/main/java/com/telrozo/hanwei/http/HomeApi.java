/*
 * Declares the parameterless Retrofit calls behind the home screen: carousel, categories, coupons
 * and flash sales. getCategory and getCoupon are POSTs with empty bodies, and getCoupon reuses
 * CarouselBean as its payload type.
 */
package com.telrozo.hanwei.http;

import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CarouselBean;
import com.telrozo.hanwei.bean.FlashSaleBean;
import com.telrozo.hanwei.bean.HomeCategoryBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HomeApi {
    @GET("v2/openapi/home/carousels")
    Call<BaseCallModel<CarouselBean>> getCarousel();

    @POST("v2/openapi/home/getCategory")
    Call<BaseCallModel<List<HomeCategoryBean>>> getCategory();

    @POST("v2/openapi/home/getCoupon")
    Call<BaseCallModel<CarouselBean>> getCoupon();

    @GET("v2/flashSale/list")
    Call<BaseCallModel<FlashSaleBean>> getFlashSale();
}
