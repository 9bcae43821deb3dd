/*
 * A mutable row filled by code through setters. Unlike the parsed beans, it has no JSON names and
 * does not implement INoProguard.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

/**
 * One row of the flattened company list: a group title, or a company (title empty).
 */
public class ExpressListNewBean {
    /**
     * A company row sets title to empty, and a title row leaves the company fields unset; getTitle
     * tells the two kinds apart.
     */
    public String title;
    public String id;
    public String companyName;
    public String companyNo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * id has a setter but no getter, so it can only be read back through the public field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }
}
