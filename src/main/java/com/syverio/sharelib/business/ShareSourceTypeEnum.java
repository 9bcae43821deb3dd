package com.syverio.sharelib.business;

/**
 * Where a share starts from.
 */
public enum ShareSourceTypeEnum {
    TYPE_OTHER
}
