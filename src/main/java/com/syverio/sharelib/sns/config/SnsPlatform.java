/*
 * The sharer is chosen by ordinal, so new targets must go only at the end.
 */
package com.syverio.sharelib.sns.config;

/**
 * Share targets. ServiceFactory.share picks the sharer by ordinal: WeChat session, WeChat timeline, QQ, Qzone.
 */
public enum SnsPlatform {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    WEIBO
}
