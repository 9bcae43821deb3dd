/*
 * Sends one string under the key "type" that names which description to fetch.
 */
package com.telrozo.hanwei.common.textualdescription.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Asks for one of the server's text descriptions (rules, explanations) by its type, e.g.
 * "user_economize".
 */
public class TextualDescriptionForm implements INoProguard {

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
