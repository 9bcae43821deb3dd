/*
 * Declares Retrofit calls for browsing categories and products, searching, the hot-product list,
 * and a per-product blacklist. Lookups by id use path segments, and filtered queries use form
 * fields or a query parameter. Every response is wrapped in BaseCallModel.
 */
package com.telrozo.hanwei.http;

import android.support.annotation.Nullable;

import com.telrozo.hanwei.bean.ActivityProduct;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.bean.CategoryBean;
import com.telrozo.hanwei.bean.CommonListResp;
import com.telrozo.hanwei.bean.GoodsBean;
import com.telrozo.hanwei.bean.GoodsBeanResp;
import com.telrozo.hanwei.bean.HotGoodsBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryApi {
    /**
     * The int argument fills the level path segment; parentCategoryId is a query parameter that
     * Retrofit omits when null, for example at the top level.
     */
    @GET("v2/category/list/{level}")
    Call<BaseCallModel<List<CategoryBean>>> getCategory(@Path("level") int categoryId, @Query("parentCategoryId") @Nullable String parentCategoryId);

    @GET("v2/product/{productId}")
    Call<BaseCallModel<GoodsBean>> getGoodsDetail(@Path("productId") String productId);

    /**
     * order and direction are omitted from the form when null, but page and size are primitives
     * and so are always sent.
     */
    @FormUrlEncoded
    @POST("v2/product/searchbyApp")
    Call<BaseCallModel<GoodsBeanResp>> searchGoods(@Field("key") String key, @Field("order") @Nullable String order
            , @Field("direction") @Nullable String direction,
                                                   @Field("page") int page, @Field("size") int size);

    /**
     * The search text is sent under the form name name.
     */
    @FormUrlEncoded
    @POST("v2/category/search")
    Call<BaseCallModel<List<CategoryBean>>> searchCateogory(@Field("name") String key);

    /**
     * page, size and ischackPage are primitives and are always sent, the last one under the name
     * pageable; only key, order, direction and includeBlackList can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("v2/catalog/allProducts")
    Call<BaseCallModel<CommonListResp<GoodsBean>>> getGoodsList(@Field("categoryId") String categoryId, @Field("key") @Nullable String key,
                                                                @Field("page") @Nullable int page, @Field("size") @Nullable int size,
                                                                @Field("order") @Nullable String order, @Field("direction") @Nullable String direction,
                                                                @Field("pageable") @Nullable boolean ischackPage, @Field("includeBlackList") @Nullable String includeBlackList);

    /**
     * A plain GET with no parameters.
     */
    @GET("v2/openapi/home/getProductTop")
    Call<BaseCallModel<List<HotGoodsBean>>> getHotGoods();

    /**
     * Adds and removes a single product by id; the Boolean payload carries the server's answer.
     */
    @FormUrlEncoded
    @POST("v2/productBlack/save")
    Call<BaseCallModel<Boolean>> saveBlackList(@Field("productId") String productId);

    @FormUrlEncoded
    @POST("v2/productBlack/delete")
    Call<BaseCallModel<Boolean>> deleteBlackList(@Field("productId") String productId);

    /**
     * Paged by page and size, and returns ActivityProduct entries rather than GoodsBean.
     */
    @FormUrlEncoded
    @POST("v2/productBlack/listByApp")
    Call<BaseCallModel<List<ActivityProduct>>> getBlackList(@Field("page") int page, @Field("size") int size);
}
