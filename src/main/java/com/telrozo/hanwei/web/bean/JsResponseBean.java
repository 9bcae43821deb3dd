/*
 * Carries one int that fastjson writes as "result"; a bean that is never set sends 0, the "no"
 * value.
 */
package com.telrozo.hanwei.web.bean;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * A handler's answer to the page: result 1 = yes/done, 0 = no.
 */
public class JsResponseBean implements INoProguard {

    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
