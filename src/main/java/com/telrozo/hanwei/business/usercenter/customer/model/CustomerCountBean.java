/*
 * Holds customer counts by category, each parsed from its snake_case key with fastjson and exposed
 * through plain getters and setters.
 */
package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class CustomerCountBean implements INoProguard {


    @JSONField(name = "customer_num")
    public int customerNum;
    @JSONField(name = "spending_num")
    public int spendingNum;
    @JSONField(name = "vip_num")
    public int vipNum;
    @JSONField(name = "svip_num")
    public int svipNum;
    /**
     * Filled from "vip_vip_num", a key separate from both "vip_num" and "svip_num".
     */
    @JSONField(name = "vip_vip_num")
    public int vipVipNum;
    /**
     * The Java name drops the "_num" suffix of its key; the accessors follow the field, as
     * getStudent and setStudent.
     */
    @JSONField(name = "student_num")
    public int student;

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public int getSpendingNum() {
        return spendingNum;
    }

    public void setSpendingNum(int spendingNum) {
        this.spendingNum = spendingNum;
    }

    public int getVipNum() {
        return vipNum;
    }

    public void setVipNum(int vipNum) {
        this.vipNum = vipNum;
    }

    public int getSvipNum() {
        return svipNum;
    }

    public void setSvipNum(int svipNum) {
        this.svipNum = svipNum;
    }

    public int getVipVipNum() {
        return vipVipNum;
    }

    public void setVipVipNum(int vipVipNum) {
        this.vipVipNum = vipVipNum;
    }

    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }
}
