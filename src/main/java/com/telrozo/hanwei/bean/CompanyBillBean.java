/*
 * Holds six String fields for a bill form (type, identifyNumber, name, productDetail, receiveMail
 * and receivePhone) as a Serializable bean whose setters store values without checks.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;

/**
 * All fields are Strings, so default serialization needs no custom hooks. AddedTaxBillBean
 * declares these same six names plus four more, but the two classes are unrelated types.
 */
public class CompanyBillBean implements Serializable {
    private String type;
    private String identifyNumber;
    private String name;
    private String productDetail;
    private String receiveMail;
    private String receivePhone;

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getIdentifyNumber() {
        return identifyNumber;
    }

    public void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }

    public String getReceiveMail() {
        return receiveMail;
    }

    public void setReceiveMail(String receiveMail) {
        this.receiveMail = receiveMail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
