/*
 * A callback base for raw bodies such as the captcha stream. It applies the same killed-owner
 * guard as MyCallBack, but only for an activity or fragment. It differs in calling onFinish before
 * onSuccess or onFail. A null body gives onFail with the request URL, and a transport failure
 * gives a fixed network-error message.
 */
package com.telrozo.hanwei.http.interceptor;

import com.telrozo.hanwei.activity.BaseActivity;
import com.telrozo.hanwei.fragment.BaseFragment;
import com.telrozo.hanwei.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type parameter is named ResponseBody, so inside this class that name means whatever type the
 * subclass chooses, not okhttp3.ResponseBody.
 */
public abstract class MyStreamCallBack<ResponseBody> implements Callback<ResponseBody> {
    private BaseActivity activity;
    private BaseFragment fragment;

    public MyStreamCallBack(BaseActivity activity) {
        this.activity = activity;
    }

    public MyStreamCallBack(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onFail(final String msg);

    public abstract void onSuccess(Response<ResponseBody> response);

    public void onFinish() {

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (activity!=null&&activity.isKilled)return;
        if (fragment!=null&&fragment.isKilled)return;
        onFinish();
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            LogUtil.i("网络请求失败", call.request().url().toString());
            onFail("网络请求失败" + call.request().url().toString());
        } else {
            onSuccess(response);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity!=null&&activity.isKilled)return;
        if (fragment!=null&&fragment.isKilled)return;
        onFinish();
        onFail("网络错误");
    }
}
