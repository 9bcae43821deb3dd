/*
 * An OkHttp async callback that stores the Response delivered to onResponse in the public field
 * mResponse, starting from the one passed to the constructor; failures leave it unchanged.
 */
package com.telrozo.hanwei.http.interceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RedirectCall implements Callback {
    public Response mResponse;
    public RedirectCall(Response response){
        mResponse = response;
    }
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        mResponse = response;
    }
}
