/*
 * Holds a target url and the page that triggered the jump, as a plain bean with matching getters
 * and setters; both fields start as null.
 */
package com.telrozo.hanwei.business.login;

import com.aldetec.hanwei.common.base.INoProguard;

public class ActivityJumpEventBean implements INoProguard {
    public String url;
    public String triggerPage;

    public String getTriggerPage() {
        return triggerPage;
    }

    public String getUrl() {
        return url;
    }

    public void setTriggerPage(String triggerPage) {
        this.triggerPage = triggerPage;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
