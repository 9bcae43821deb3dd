/*
 * Holds the placement check's status int and the message text, both parsed by field name.
 */
package com.telrozo.hanwei.business.usercenter.userinfo.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Reply of /v1_user_index/placementCheck: status 0 means the placement took effect; message is shown either way.
 */
public class PlacementCheckBean implements INoProguard {

    /**
     * Only 0 means the placement took effect, and 0 is also the value left when the key is
     * missing.
     */
    public int status;

    public String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
