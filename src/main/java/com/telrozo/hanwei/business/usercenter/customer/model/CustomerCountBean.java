package com.telrozo.hanwei.business.usercenter.customer.model;

import com.aldetec.hanwei.common.base.INoProguard;

import e.a.b.d.b_2;

/**
 * Customer counts by category. Every count defaults to 0 when unset.
 */
public class CustomerCountBean implements INoProguard {


    @b_2(name = "customer_num")
    public int customerNum;
    @b_2(name = "spending_num")
    public int spendingNum;
    @b_2(name = "vip_num")
    public int vipNum;
    @b_2(name = "svip_num")
    public int svipNum;
    @b_2(name = "vip_vip_num")
    public int vipVipNum;
    /**
     * The field and its accessors are named student but carry the "student_num" name.
     */
    @b_2(name = "student_num")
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
