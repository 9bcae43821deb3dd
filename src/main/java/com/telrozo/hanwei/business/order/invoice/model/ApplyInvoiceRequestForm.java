/*
 * Collects what an invoice application sends: company details, a title, three integer codes, the
 * amount, the user's email and mobile, a VAT number and the ono and oslSeq pair. Each field is
 * public and also has a getter and setter over the same storage, so code may use either route.
 */
package com.telrozo.hanwei.business.order.invoice.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for an invoice application. Each JSONField tag gives a field's snake_case name, for
 * example invoice_title for invoiceTitle.
 */
public class ApplyInvoiceRequestForm implements INoProguard {
    /**
     * The four company fields are plain text with no format check here.
     */
    @JSONField(name = "company_address")
    public String companyAddress;

    @JSONField(name = "company_bank")
    public String companyBank;

    @JSONField(name = "company_bank_account")
    public String companyBankAccount;

    @JSONField(name = "company_tel")
    public String companyTel;

    /**
     * contentType, invoiceKind and invoiceType are ints. An unset one is 0 and is still written,
     * while a null String field is left out under fastjson's default settings.
     */
    @JSONField(name = "content_type")
    public int contentType;

    /**
     * The amount travels as text, so it keeps whatever formatting the caller gave it.
     */
    @JSONField(name = "invoice_amount")
    public String invoiceAmount;

    @JSONField(name = "invoice_kind")
    public int invoiceKind;

    @JSONField(name = "invoice_title")
    public String invoiceTitle;

    @JSONField(name = "invoice_type")
    public int invoiceType;

    /**
     * Untagged, so it is keyed by its Java name, ono.
     */
    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    /**
     * Email and mobile are plain strings, and no format check is made on them.
     */
    @JSONField(name = "user_email")
    public String userEmail;

    @JSONField(name = "user_mobile")
    public String userMobile;

    /**
     * Read and written unchanged; nothing here validates its format.
     */
    @JSONField(name = "vat_number")
    public String vatNumber;

    /**
     * The getters and setters below only read or replace the matching field, with no checks or
     * conversion.
     */
    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyBank() {
        return companyBank;
    }

    public String getCompanyBankAccount() {
        return companyBankAccount;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public int getContentType() {
        return contentType;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public int getInvoiceKind() {
        return invoiceKind;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getOno() {
        return ono;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyBank(String companyBank) {
        this.companyBank = companyBank;
    }

    public void setCompanyBankAccount(String companyBankAccount) {
        this.companyBankAccount = companyBankAccount;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceKind(int invoiceKind) {
        this.invoiceKind = invoiceKind;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }
}
