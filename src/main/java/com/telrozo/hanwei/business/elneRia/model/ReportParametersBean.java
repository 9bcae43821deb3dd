package com.telrozo.hanwei.business.elneRia.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Pairs one HpvBean.ListBean with one PrescriptionBean and has no @JSONField names. The setters store the
 * given objects by reference, and either may be null.
 */
public class ReportParametersBean implements INoProguard {
    public HpvBean.ListBean listBean;
    public PrescriptionBean prescriptionBean;

    public HpvBean.ListBean getListBean() {
        return listBean;
    }

    public PrescriptionBean getPrescriptionBean() {
        return prescriptionBean;
    }

    public void setListBean(HpvBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public void setPrescriptionBean(PrescriptionBean prescriptionBean) {
        this.prescriptionBean = prescriptionBean;
    }
}
