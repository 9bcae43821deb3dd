/*
 * Called with the tapped image's index in the list passed to Banner.update.
 */
package com.telrozo.hanwei.widget.banner.listener;

/**
 * Told of a tap on banner page position.
 */
public interface OnBannerListener {
    void onBannerClick(int position);
}
