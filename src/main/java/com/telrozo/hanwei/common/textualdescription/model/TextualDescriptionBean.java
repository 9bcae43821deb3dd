/*
 * Holds two strings parsed by field name: description carries HTML text and url carries a picture
 * address; either is null when absent.
 */
package com.telrozo.hanwei.common.textualdescription.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * A text description of the server: its HTML text and the address of its picture.
 */
public class TextualDescriptionBean implements INoProguard {

    public String description;

    public String url;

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
}
