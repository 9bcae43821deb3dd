/*
 * A generic reply envelope whose data type T is chosen per call; it holds fields only.
 */
package com.syverio.networklib.entity;

import androidx.annotation.Keep;

/**
 * 接口返回的通用结构：code 为 0 表示成功，msg 为提示信息，data 为业务数据
 */
@Keep
public class GeneralEntity<T> {
    public int code;
    public String msg;
    public T data;
}
