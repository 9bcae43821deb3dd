/*
 * Holds a category's name and its checked flag; the fields are private and have getters but no
 * setters.
 */
package com.telrozo.hanwei.bean;

/**
 * A category in a list; checked marks the one chosen.
 */
public class CategoryBean {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
