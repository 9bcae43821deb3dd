/*
 * Response item for a bank lookup: fastjson fills bankName and bankNum from the bank_name and
 * bank_num keys. MessageVerifyActivity shows a non-empty bankName in the branch selector and
 * stores bankNum as bankCode.
 */
package com.telrozo.hanwei.business.usercenter.income.messageverify.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

public class BankBean implements INoProguard {

    /**
     * bank_name : 广发银行
     * bank_num : GDB
     */

    @JSONField(name = "bank_name")
    public String bankName;
    @JSONField(name = "bank_num")
    public String bankNum;

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }
}
