/*
 * A Retrofit callback base that routes a BaseCallModel reply to onSuccess or onFail and then to
 * onFinish. The owner activity, fragment or service, whichever constructor set it, is checked
 * first; if it is marked killed, the result is dropped and no hook runs. A missing body, a null
 * data field, a network failure or an error code other than 200 or 1 all end in onFail.
 */
package com.telrozo.hanwei.http.interceptor;

import com.telrozo.hanwei.activity.BaseActivity;
import com.telrozo.hanwei.bean.BaseCallModel;
import com.telrozo.hanwei.fragment.BaseFragment;
import com.telrozo.hanwei.service.BaseService;
import com.telrozo.hanwei.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallBack<T extends BaseCallModel> implements Callback<T> {
    private BaseActivity activity;
    private BaseFragment fragment;
    private BaseService service;

    public MyCallBack(BaseActivity activity) {
        this.activity = activity;
    }

    public MyCallBack(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public MyCallBack(BaseService service) {
        this.service = service;
    }

    public MyCallBack(){}

    public abstract void onFail(final String msg);

    public abstract void onSuccess(Response<T> response);

    public void onFinish() {

    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (activity!=null&&activity.isKilled)return;
        if (fragment!=null&&fragment.isKilled)return;
        if (service!=null&&service.isKilled)return;
        T responseBody = response.body();
        if (responseBody == null) {
            LogUtil.i("网络请求失败", call.request().url().toString());
            onFail("");
            onFinish();
            return;
        }
        // Codes 200 and 1 both count as success, but they still need non-null data. For example,
        // code 1 with data null gives onFail with an empty message, while any other code passes
        // the server's moreInfo text to onFail.
        if(responseBody.getErrorCode() == 200||responseBody.getErrorCode() == 1) {
            if (responseBody.getData() == null) {
                onFail("");
            } else {
                onSuccess(response);
            }
        }else if(responseBody.getErrorCode() != 200) {
            onFail(responseBody.getMoreInfo());
        }
        onFinish();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (activity!=null&&activity.isKilled)return;
        if (fragment!=null&&fragment.isKilled)return;
        if (service!=null&&service.isKilled)return;
        onFail("");
        onFinish();
    }
}
