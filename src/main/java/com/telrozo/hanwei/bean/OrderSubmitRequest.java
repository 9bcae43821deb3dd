/*
 * Collects the choices for submitting an order: address id, qty, remark, one or several SKU ids,
 * the ispickup string, invoice settings with three bill detail beans, and selectCommission,
 * selectPoint and promotionFrom. It implements java.io.Serializable, so Java serialization can
 * write it as long as each non-null nested bill bean is itself Serializable. Every member is a
 * plain getter/setter pair with no validation.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSubmitRequest implements Serializable {
    public String getPromotionFrom() {
        return promotionFrom;
    }

    public void setPromotionFrom(String promotionFrom) {
        this.promotionFrom = promotionFrom;
    }

    private String promotionFrom;


    /**
     * Both floats default to 0 until set.
     */
    private float selectCommission;
    private float selectPoint;

    public float getSelectCommission() {
        return selectCommission;
    }

    public void setSelectCommission(float selectCommission) {
        this.selectCommission = selectCommission;
    }

    public float getSelectPoint() {
        return selectPoint;
    }

    public void setSelectPoint(float selectPoint) {
        this.selectPoint = selectPoint;
    }

    /**
     * needInvoice is a separate flag; the class does not tie it to billFormType or to which bill
     * bean is non-null.
     */
    private boolean needInvoice;
    private String addressId;
    /**
     * Quantity is kept as a String, not a number, and no parsing happens here.
     */
    private String qty;
    private String remark;
    private String skuId;
    private String billFormType;
    private String ispickup;
    /**
     * Declared as ArrayList, which is Serializable, rather than as List; setSkuIds keeps the
     * caller's list object.
     */
    private ArrayList<String> skuIds;
    /**
     * Nested bill beans: serializing this request fails with NotSerializableException if a
     * non-null one does not implement Serializable.
     */
    private AddedTaxBillBean addedTaxBill;
    private CompanyBillBean companyBill;
    private PersonalBillBean personalBill;

    public boolean isNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(boolean needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getBillFormType() {
        return billFormType;
    }

    public void setBillFormType(String billFormType) {
        this.billFormType = billFormType;
    }

    public String getIspickup() {
        return ispickup;
    }

    public void setIspickup(String ispickup) {
        this.ispickup = ispickup;
    }

    public ArrayList<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(ArrayList<String> skuIds) {
        this.skuIds = skuIds;
    }

    public AddedTaxBillBean getAddedTaxBill() {
        return addedTaxBill;
    }

    public void setAddedTaxBill(AddedTaxBillBean addedTaxBill) {
        this.addedTaxBill = addedTaxBill;
    }

    public CompanyBillBean getCompanyBill() {
        return companyBill;
    }

    public void setCompanyBill(CompanyBillBean companyBill) {
        this.companyBill = companyBill;
    }

    public PersonalBillBean getPersonalBill() {
        return personalBill;
    }

    public void setPersonalBill(PersonalBillBean personalBill) {
        this.personalBill = personalBill;
    }


}
