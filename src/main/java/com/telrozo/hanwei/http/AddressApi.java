/*
 * Declares the Retrofit calls for the user's shipping addresses: list, fetch, create, update, set
 * default and delete. Each method returns an unexecuted Call whose payload is wrapped in
 * BaseCallModel. Paths are relative to the Retrofit base URL.
 */
package com.telrozo.hanwei.http;

import android.support.annotation.Nullable;

import com.telrozo.hanwei.bean.Address;
import com.telrozo.hanwei.bean.BaseCallModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AddressApi {
    /**
     * Takes no arguments, so the POST is sent with an empty body.
     */
    @POST("v2/address/list")
    Call<BaseCallModel<List<Address>>> getAddressList();

    /**
     * The id is substituted into the path segment and URL-encoded by Retrofit.
     */
    @POST("v2/address/{id}")
    Call<BaseCallModel<Address>> getAddressDetail(@Path("id") String id);

    @FormUrlEncoded
    @POST("v2/address/save")
    Call<BaseCallModel<Address>> saveAddress(@Field("consignee") String consignee, @Field("phone") String phone,
                                             @Field("street") String street, @Field("certificateId") @Nullable String certificateId,
                                             @Field("isDefault") boolean isDefault, @Field("cityId") String cityId,
                                             @Field("provinceId") String provinceId, @Field("zoneId") String zoneId);

    @Deprecated
    @POST("v2/address/{id}/as-default")
    Call<BaseCallModel<Boolean>> setDefaultAddress(@Path("id") String id);

    /**
     * Sends the same form fields as saveAddress, with the target address id placed in the path.
     */
    @FormUrlEncoded
    @POST("v2/address/{id}/update")
    Call<BaseCallModel<Address>> updataAddress(@Path("id") String addressId, @Field("consignee") String consignee, @Field("phone") String phone,
                                               @Field("street") String street, @Field("certificateId") String certificateId,
                                               @Field("isDefault") boolean isDefault, @Field("cityId") String cityId,
                                               @Field("provinceId") String provinceId, @Field("zoneId") String zoneId);

    /**
     * The Boolean payload reports the server's result for the delete.
     */
    @POST("v2/address/{id}/delete")
    Call<BaseCallModel<Boolean>> deleteAddress(@Path("id") String addressId);
}
