/*
 * Plain holder of a locating error: three public fields with getters and setters, and no checks or
 * conversion, so values stay as the caller set them.
 */
package com.syverio.locationlib.bean;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Why locating failed.
 */
public class LocationFailedBean implements INoProguard {
    public int errorCode;
    public String errorInfo;
    public String errorDetail;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        // errorDetail is left out of this text, so logs built from toString do not show it.
        return "LocationFailedBean{errorCode=" + errorCode + ", errorInfo=" + errorInfo + "}";
    }
}
