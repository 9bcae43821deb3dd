/*
 * Holds three int values and two String values as public fields, each with a getter and a setter
 * that store or return it with no checks. No field has a JSONField name, so anything mapping by
 * field or accessor uses the Java names as they stand. Unset fields keep the Java defaults, 0 or
 * null.
 */
package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class AdvanceBean implements INoProguard {

    public int ongoing;
    public int state;
    /**
     * stateDate is kept as text, and nothing here parses or checks its format.
     */
    public String stateDate;
    public int stateFlag;
    public String stateStr;

    public int getOngoing() {
        return ongoing;
    }

    public int getState() {
        return state;
    }

    public String getStateDate() {
        return stateDate;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setOngoing(int ongoing) {
        this.ongoing = ongoing;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateDate(String stateDate) {
        this.stateDate = stateDate;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }
}
