package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Plain holder of a year, mouth and day with two flags, isSelected and isLastTwo. It has no
 * JSONField names and is read and written only through its getters and setters.
 */
public class CustomerManagementYearBean implements INoProguard {

    /**
     * All three date parts default to 0 until set.
     */
    public int year;
    public int mouth;
    public int day;
    public boolean isSelected;
    public boolean isLastTwo;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLastTwo() {
        return isLastTwo;
    }

    public void setLastTwo(boolean lastTwo) {
        isLastTwo = lastTwo;
    }
}
