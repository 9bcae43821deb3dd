/*
 * Wraps one row of a multi-type list for BaseQuickAdapter's MultiItemEntity support: getItemType
 * picks the row's layout, data feeds item rows and pinnedHeaderName titles header rows. All fields
 * are final, so a row cannot change its type after it is built.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a list with pinned section headers: a header row (its title, no data) or an item row
 * of the given type carrying its data.
 */
public class PinnedHeaderEntity<T> implements MultiItemEntity {

    public final T data;
    public final int itemType;
    public final String pinnedHeaderName;

    public PinnedHeaderEntity(T data, int itemType, String pinnedHeaderName) {
        this.data = data;
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }
}
