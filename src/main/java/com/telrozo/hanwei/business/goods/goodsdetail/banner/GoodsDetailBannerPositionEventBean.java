/*
 * Carries a banner page index as an event payload; the receiving banner moves to mCurrentPosition.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.banner;

import com.aldetec.hanwei.common.base.INoProguard;

public class GoodsDetailBannerPositionEventBean implements INoProguard {
    public int mCurrentPosition;

    public GoodsDetailBannerPositionEventBean(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }
}
