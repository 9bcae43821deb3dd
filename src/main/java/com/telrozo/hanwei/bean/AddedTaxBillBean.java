/*
 * Holds ten String fields, among them bank, account, company address and receiving mail and phone,
 * as a Serializable bean whose getters and setters store and return values unchanged, nulls
 * included.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers the whole object with no custom
 * hooks. Six of the field names match CompanyBillBean, but the two classes share no supertype, so
 * a field added to one is not added to the other.
 */
public class AddedTaxBillBean implements Serializable {
    /**
     * attorneyImg stores a String like the other fields; nothing here loads or checks an image.
     */
    private String attorneyImg;
    private String bank;
    private String receiveMail;
    private String companyAddress;
    private String bankAccount;
    private String type;
    private String identifyNumber;
    private String name;
    private String productDetail;
    private String receivePhone;

    public String getIdentifyNumber() {
        return identifyNumber;
    }

    public void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getAttorneyImg() {
        return attorneyImg;
    }

    public void setAttorneyImg(String attorneyImg) {
        this.attorneyImg = attorneyImg;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getReceiveMail() {
        return receiveMail;
    }

    public void setReceiveMail(String receiveMail) {
        this.receiveMail = receiveMail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
