/*
 * Holds two counts from one response, running and beginIn (read from the begin_in key), each 0
 * when its key is missing.
 */
package com.telrozo.hanwei.business.presale.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class PreSaleListTabCountBean implements INoProguard {
    public int running;
    @JSONField(name = "begin_in")
    public int beginIn;

    public int getRunning() {
        return running;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public int getBeginIn() {
        return beginIn;
    }

    public void setBeginIn(int beginIn) {
        this.beginIn = beginIn;
    }
}
