/*
 * Groups a form-type String with three optional bill beans (personal, company and added-tax) in
 * one Serializable object, and each setter stores its argument as given.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;

public class BillBean implements Serializable {
    /**
     * Nothing in this class ties billFormType to which of the three beans is set. All, some or
     * none of them may be non-null at once, and serializing the object includes each non-null one.
     */
    private String billFormType;
    private PersonalBillBean personalBillBean;
    private CompanyBillBean companyBillBean;
    private AddedTaxBillBean addedTaxBillBean;

    public String getBillFormType() {
        return billFormType;
    }

    public void setBillFormType(String billFormType) {
        this.billFormType = billFormType;
    }

    public PersonalBillBean getPersonalBillBean() {
        return personalBillBean;
    }

    public void setPersonalBillBean(PersonalBillBean personalBillBean) {
        this.personalBillBean = personalBillBean;
    }

    public CompanyBillBean getCompanyBillBean() {
        return companyBillBean;
    }

    public void setCompanyBillBean(CompanyBillBean companyBillBean) {
        this.companyBillBean = companyBillBean;
    }

    public AddedTaxBillBean getAddedTaxBillBean() {
        return addedTaxBillBean;
    }

    public void setAddedTaxBillBean(AddedTaxBillBean addedTaxBillBeans) {
        this.addedTaxBillBean = addedTaxBillBeans;
    }
}
