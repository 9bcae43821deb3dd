/*
 * The ordinal is relied on, so new constants must go at the end.
 */
package com.syverio.sharelib.sns.config;

/**
 * What a share carries. The QQ sharer reads the ordinal: 0 a web page, 2 an image.
 */
public enum SnsMediaType {
    TYPE_WEBPAGE,
    TYPE_MINI_PROGRAM,
    TYPE_IMAGE
}
