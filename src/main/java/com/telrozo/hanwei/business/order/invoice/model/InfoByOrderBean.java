/*
 * Holds the invoice record returned for an ono and oslSeq pair, parsed by fastjson through the
 * JSONField names. Beside the numeric invoiceType it carries display tips for type, kind and
 * content, two long time fields, the company details, the amount as text and a PDF link. Keys
 * absent from the JSON leave Strings null and numbers 0.
 */
package com.telrozo.hanwei.business.order.invoice.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class InfoByOrderBean implements INoProguard {
    @JSONField(name = "company_address")
    public String companyAddress;

    @JSONField(name = "company_bank")
    public String companyBank;

    @JSONField(name = "company_bank_account")
    public String companyBankAccount;

    @JSONField(name = "company_tel")
    public String companyTel;

    /**
     * Content type and invoice kind arrive only as tip strings, unlike the int codes in
     * ApplyInvoiceRequestForm. They cannot be copied back into a request without a mapping.
     */
    @JSONField(name = "content_type_tip")
    public String contentTypeTip;

    /**
     * Held as a long, while ApplyInvoiceBean keeps create_time as a String, so the two types do
     * not share this value directly.
     */
    @JSONField(name = "create_time")
    public long createTime;

    /**
     * A String, unlike the long userId, so the two are not interchangeable.
     */
    public String id;

    /**
     * Same String type as the request form's invoiceAmount, so it copies across without
     * conversion.
     */
    @JSONField(name = "invoice_amount")
    public String invoiceAmount;

    @JSONField(name = "invoice_kind_tip")
    public String invoiceKindTip;

    @JSONField(name = "invoice_time")
    public long invoiceTime;

    @JSONField(name = "invoice_title")
    public String invoiceTitle;

    /**
     * The only field with both a numeric code and a tip string, invoiceTypeTip.
     */
    @JSONField(name = "invoice_type")
    public int invoiceType;

    @JSONField(name = "invoice_type_tip")
    public String invoiceTypeTip;

    public String ono;

    @JSONField(name = "osl_seq")
    public String oslSeq;

    /**
     * Null when the reply has no pdf_url key.
     */
    @JSONField(name = "pdf_url")
    public String pdfUrl;

    /**
     * An int, so an absent status reads as 0 and cannot be told apart from a real 0.
     */
    public int status;

    @JSONField(name = "user_id")
    public long userId;

    @JSONField(name = "vat_number")
    public String vatNumber;

    /**
     * The accessors below only return or replace fields, with types matching the fields exactly.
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

    public String getContentTypeTip() {
        return contentTypeTip;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceKindTip() {
        return invoiceKindTip;
    }

    public long getInvoiceTime() {
        return invoiceTime;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTypeTip() {
        return invoiceTypeTip;
    }

    public String getOno() {
        return ono;
    }

    public String getOslSeq() {
        return oslSeq;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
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

    public void setContentTypeTip(String contentTypeTip) {
        this.contentTypeTip = contentTypeTip;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceKindTip(String invoiceKindTip) {
        this.invoiceKindTip = invoiceKindTip;
    }

    public void setInvoiceTime(long invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceTypeTip(String invoiceTypeTip) {
        this.invoiceTypeTip = invoiceTypeTip;
    }

    public void setOno(String ono) {
        this.ono = ono;
    }

    public void setOslSeq(String oslSeq) {
        this.oslSeq = oslSeq;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }
}
