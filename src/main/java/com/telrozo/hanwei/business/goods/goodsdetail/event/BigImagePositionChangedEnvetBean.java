/*
 * Payload carrying the current position of the large-image view as a plain mutable int, stored as
 * given with no range check, so negative values pass through.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.event;

/**
 * BigImagePositionChangedEnvetBean
 */
public class BigImagePositionChangedEnvetBean extends BaseEventBean {

    public int mCurrentPosition;

    public BigImagePositionChangedEnvetBean(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }
}
