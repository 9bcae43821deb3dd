/*
 * Base Flowable subscriber that passes each item to handleServerSuccess and turns each error into
 * a message for the failure hooks. Errors are unwrapped to the exception just above the innermost
 * cause. A ServerException keeps its code and message, and other types get a fixed user-facing
 * text. handleServerFailure forwards to handleDefaultFailure, which subclasses override;
 * onComplete does nothing.
 */
package com.syverio.networklib.network;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;
import com.syverio.networklib.exception.ServerException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

@Keep
public abstract class GeneralFlowableSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
    }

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
        // Same unwrapping as GeneralErrorConsumer: a lone exception is checked as itself.
        while (cause.getCause() != null) {
            throwable = cause;
            cause = cause.getCause();
        }

        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            handleServerFailure(throwable, e.code, e.getErrorMessage());
        } else {
            // Unlisted types keep the generic unknown-error text. HTTP and connection failures
            // share one network text, and the JSON and parse types share a server text.
            String errorMessage = "未知错误";
            if (throwable instanceof HttpException) {
                errorMessage = "网络不给力";
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof JSONException
                    || throwable instanceof ParseException) {
                errorMessage = "服务器异常";
            } else if (throwable instanceof ConnectException) {
                errorMessage = "网络不给力";
            }
            handleDefaultFailure(throwable, errorMessage);
        }
    }

    public void handleServerFailure(Throwable throwable, int code, String message) {
        handleDefaultFailure(throwable, message);
    }

    public void handleDefaultFailure(Throwable throwable, String message) {

    }

    public abstract void handleServerSuccess(T response);

}
