/*
 * Sends one string, the banner position, under the key "position" to fetch the points-mall slides.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Body of the slides request for the points mall: the banner position asked for.
 */
public class PointExchangeBannerForm implements INoProguard {

    public String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
