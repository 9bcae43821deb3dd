/*
 * Unwraps a GeneralEntity. Code 0 with non-null data returns the data. A non-zero code throws
 * ServerException with the server's code and msg. Code 0 with null data throws one with code 0 and
 * a fixed message.
 */
package com.syverio.networklib.network;

import androidx.annotation.Keep;

import com.syverio.networklib.entity.GeneralEntity;
import com.syverio.networklib.exception.ServerException;

import io.reactivex.functions.Function;

@Keep
public class GeneralResponseFunc<T> implements Function<GeneralEntity<T>, T> {
    @Override
    public T apply(GeneralEntity<T> response) throws Exception {
        if (response.code != 0) {
            throw new ServerException(response.code, response.msg);
        }
        if (response.data == null) {
            throw new ServerException(response.code, "Response data is null!");
        }
        return response.data;
    }
}
