/*
 * Base Observer that passes items to handleServerSuccess and reports every error through the
 * abstract handleServerFailure with a code and a message. After unwrapping to the exception above
 * the innermost cause, a ServerException keeps its own code. Any other error, once
 * DeviceHelper.initialized is true, is passed with code -1 and its raw message. Before that, a
 * fixed text is chosen by exception type.
 */
package com.syverio.networklib.network;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;
import com.syverio.networklib.exception.ServerException;

import app.device.DeviceHelper;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

@Keep
public abstract class GeneralObserverSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T response) {
        handleServerSuccess(response);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        // 取最内层异常的上一层
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            throwable = cause;
            cause = cause.getCause();
        }

        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            handleServerFailure(throwable, e.code, e.getErrorMessage());
        } else if (DeviceHelper.initialized) {
            handleServerFailure(throwable, -1, throwable.getMessage());
        } else {
            if (throwable instanceof HttpException) {
                HttpException ex = (HttpException) throwable;
                // Only HTTP errors pass a code other than -1, taken from ex.code().
                handleServerFailure(throwable, ex.code(), "网络不给力");
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof JSONException
                    || throwable instanceof ParseException) {
                handleServerFailure(throwable, -1, "服务器异常");
            } else if (throwable instanceof ConnectException) {
                handleServerFailure(throwable, -1, "网络不给力");
            } else {
                //unknown error
                handleServerFailure(throwable, -1, "加载失败");
            }
        }
    }


    public abstract void handleServerSuccess(T t);

    public abstract void handleServerFailure(Throwable throwable, int code, String message);

}
