/*
 * Declares Retrofit calls for shop management and product interaction: putting categories and
 * products on sale or taking them off, reordering them, listing shop goods, and updating the shop
 * profile. It also covers cart count and add, favourites, QR code and image downloads, and image
 * upload. Calls that return images or QR codes yield a raw ResponseBody, and the rest use
 * BaseCallModel.
 */
package com.telrozo.hanwei.http;

import android.support.annotation.Nullable;

import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.bean.GoodsBeanResp;
import com.telrozo.hanwei.bean.UpdateImageBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ShopApi {
    @POST("v2/shop/category/listOnsale")
    Call<BaseCallModel<List<CategoryBean>>> getShopBrandList();

    @GET("v2/product/qrcode/{productId}")
    Call<ResponseBody> getGoodsQrcode(@Path("productId") String productId);

    @GET("v2/shop/qrcode")
    Call<ResponseBody> getShopQRcode();

    @POST("v2/cart/count")
    Call<BaseCallModel<Integer>> getCartCount();

    @FormUrlEncoded
    @POST("v2/shop/category/onsale")
    Call<BaseCallModel<Boolean>> onSaleCategory(@Field("id") String categoryId);

    @FormUrlEncoded
    @POST("v2/shop/category/instock")
    Call<BaseCallModel<Boolean>> offSaleCategory(@Field("id") String categoryId);

    /**
     * The new order is sent as one string field; its format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("v2/shop/category/listOnsale/sort")
    Call<BaseCallModel<Boolean>> updateCategorySort(@Field("sortIds") String sortIds);

    @FormUrlEncoded
    @POST("v2/shop/product/list/sort")
    Call<BaseCallModel<Boolean>> updateGoodsSort(@Field("sortIds") String sortIds);

    /**
     * categoryId is omitted when null, giving an unfiltered list, while page, size and pageable
     * are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("v2/shop/product/list")
    Call<BaseCallModel<GoodsBeanResp>> getShopGoodsList(@Field("category") @Nullable String categoryId, @Field("page") int page,
                                                        @Field("size") int size, @Field("order") String order, @Field("direction") String direction,
                                                        @Field("pageable") boolean pageable);

    @POST("v2/product/activity/onsale/{id}")
    Call<BaseCallModel<Boolean>> onSaleGoods(@Path("id") String productId);

    @POST("v2/product/activity/instock/{id}")
    Call<BaseCallModel<Boolean>> offSaleGoods(@Path("id") String productId);

    @FormUrlEncoded
    @POST("v2/productCollection/save")
    Call<BaseCallModel<Boolean>> saveCollect(@Field("productId") String productId);

    /**
     * Only the non-null fields reach the form, so a caller can send any subset of name,
     * description, img and banner.
     */
    @FormUrlEncoded
    @POST("v2/shop/update")
    Call<BaseCallModel<Boolean>> update(@Field("name") @Nullable String name, @Field("description") @Nullable String description,
                                        @Field("img") @Nullable String img, @Field("banner") @Nullable String banner);

    /**
     * The quantity is passed as a string under the form name amount; the Integer payload is the
     * server's reply.
     */
    @FormUrlEncoded
    @POST("v2/cart/add")
    Call<BaseCallModel<Integer>> addCart(@Field("amount") String count, @Field("productId") String productId, @Field("skuId") String skuId);

    @GET
    Call<ResponseBody> getImage(@Url String url);

    /**
     * name and belong travel as query parameters, while the part name embeds a filename into the
     * Content-Disposition header, so the body is sent as a file called image.png with the media
     * type set on the RequestBody.
     */
    @Multipart
    @POST("v2/_f/u")
    Call<BaseCallModel<List<UpdateImageBean>>> uploadImgToQN(
            @Query("name") String name,
            @Query("belong") String belong,
            @Part("file\"; filename=\"image.png\"") RequestBody imgs
    );

    /**
     * Reverses saveCollect for the same product id.
     */
    @FormUrlEncoded
    @POST("v2/productCollection/delete")
    Call<BaseCallModel<Boolean>> deleteCollect(@Field("productId") String productId);
}
