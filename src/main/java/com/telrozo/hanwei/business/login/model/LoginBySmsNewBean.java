/*
 * Plain holder without JSON names: itemType picks the row kind, and userId is the id of that
 * account or child; both default to 0, so an untouched row counts as an account.
 */
package com.telrozo.hanwei.business.login.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * One row of the account list on the login screen: itemType 0 is an account, 1 one of its children.
 */
public class LoginBySmsNewBean implements INoProguard {
    public int itemType;
    public long userId;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
