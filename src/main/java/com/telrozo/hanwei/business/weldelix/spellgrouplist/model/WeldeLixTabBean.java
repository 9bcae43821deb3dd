/*
 * Holds the single list_type integer of the tab response, mapped from its snake_case JSON key by
 * fastjson.
 */
package com.telrozo.hanwei.business.weldelix.spellgrouplist.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class WeldeLixTabBean implements INoProguard {

    @JSONField(name = "list_type")
    public int listType;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }
}
