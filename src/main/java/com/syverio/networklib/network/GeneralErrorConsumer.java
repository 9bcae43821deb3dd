/*
 * RxJava error consumer that unwraps the cause chain, then sends a ServerException to
 * handleServerFailure with its code and message and any other error to handleDefaultFailure.
 * Subclasses override these hooks, and by default both end in a no-op.
 */
package com.syverio.networklib.network;

import androidx.annotation.Keep;

import com.syverio.networklib.exception.ServerException;

import io.reactivex.functions.Consumer;

@Keep
public class GeneralErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        // 取最内层异常的上一层
        Throwable cause = throwable;
        // For A caused by B caused by C this leaves B; an exception with no cause is examined as
        // itself.
        while (cause.getCause() != null) {
            throwable = cause;
            cause = cause.getCause();
        }

        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            handleServerFailure(throwable, e.code, e.getErrorMessage());
        } else {
            handleDefaultFailure(throwable);
        }
    }


    public void handleServerFailure(Throwable throwable, int code, String message) {
        handleDefaultFailure(throwable);
    }

    public void handleDefaultFailure(Throwable throwable) {

    }
}
