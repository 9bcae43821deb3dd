/*
 * One score-range chip in the filter bar: its label and whether it is the selected chip, which the
 * tag adapter reads to pick its colours.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class PointGoodsFilterTagBean implements INoProguard {
    public String tag;
    /**
     * 控制筛选项目被点击的颜色，默认为全部，是被点击的
     */
    public boolean clicked;

    public String getTag() {
        return tag;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
