package com.telrozo.hanwei.business.usercenter.garvevik.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:   设置虚拟店铺信息
 */

public class SetGarveVikInfoRequestForm implements INoProguard {

    /**
     * name
     */
    public String name;
    /**
     * intro
     */
    public String intro;
    /**
     * is_autoadd
     */
    @JSONField(name = "is_autoadd")
    public int isAutoadd;

    public String getIntro() {
        return intro;
    }

    public int getIsAutoadd() {
        return isAutoadd;
    }

    public String getName() {
        return name;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Mirrors GarveVikInfoBean.isAutoadd, and both are tagged is_autoadd. It is an int flag
     * rather than a boolean, and nothing here limits its range.
     */
    public void setIsAutoadd(int isAutoadd) {
        this.isAutoadd = isAutoadd;
    }

    public void setName(String name) {
        this.name = name;
    }
}
