/*
 * Unchecked exception carrying a server error code and message; getErrorMessage returns "" when
 * the message is null or empty.
 */
package com.syverio.networklib.exception;

import android.text.TextUtils;

public class ServerException extends RuntimeException {
    public int code;
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public String getErrorMessage() {
        return TextUtils.isEmpty(message) ? "" : message;
    }
}
