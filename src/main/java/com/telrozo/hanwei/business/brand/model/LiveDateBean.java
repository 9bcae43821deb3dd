/*
 * Plain holder for one cell of the live calendar. It has no JSON names of its own, and its three
 * ints start at 0, which by the class comment reads as a day from today on with no notice.
 */
package com.telrozo.hanwei.business.brand.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * One cell of the live calendar: a day of the month (date), its kind (type 1 a blank before the
 * first day, 4 a past day, 0 today or later) and the id of its live notice (0 for none).
 */
public class LiveDateBean implements INoProguard {
    public int type;
    public int date;
    public int id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
