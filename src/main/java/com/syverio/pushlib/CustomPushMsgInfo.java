/*
 * Three public strings with getters and setters. Being Serializable lets the whole object travel
 * as one Intent or Bundle extra.
 */
package com.syverio.pushlib;

import java.io.Serializable;

/**
 * The app's own part of a push message (its "custom" JSON): what to show and where a tap leads.
 */
public class CustomPushMsgInfo implements Serializable {

    public String title;
    public String description;
    public String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // All three fields are printed in quotes; a field that is null prints as null.
        return "CustomPushMsgInfo{title='" + title + "', description='" + description + "', url='" + url + "'}";
    }
}
