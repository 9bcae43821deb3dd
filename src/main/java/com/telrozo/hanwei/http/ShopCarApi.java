/*
 * Declares Retrofit calls for the shopping cart: fetching its contents, changing a SKU's amount,
 * deleting an entry, and pricing a selection. Pricing sends every map entry as a form field. Its
 * leading slash makes the path resolve from the host root, ignoring any path in the base URL.
 */
package com.telrozo.hanwei.http;

import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.cart.PriceResultResp;
import com.telrozo.hanwei.bean.cart.ShopCarBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ShopCarApi {
    @GET("v2/cart/getCart")
    Call<BaseCallModel<ShopCarBean>> getShopCarInfo();

    /**
     * amount is the primitive quantity for the given skuId, and it is always sent.
     */
    @FormUrlEncoded
    @POST("cart/update")
    Call<BaseCallModel<Boolean>> cartUpdate(@Field("skuId") String skuId, @Field("amount") int amount);

    @FormUrlEncoded
    @POST("v2/cart/delete")
    Call<BaseCallModel<Boolean>> cartDelete(@Field("id") String id);

    /**
     * Each map entry becomes one form pair, so the caller decides which keys are sent.
     */
    @FormUrlEncoded
    @POST("/v2/cart/pricing")
    Call<BaseCallModel<PriceResultResp>> pricing(@FieldMap Map<String, String> map);
}
