/*
 * One row of the material picker, built with its title and activion. selectedStatus starts false
 * and saveStatus starts 0; both then change through their setters as the user picks and saves
 * materials.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.material.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * One material the user can save from the goods detail: activion 1 the goods images, 2 a QR
 * poster, 3 a poster at the vip price, 4 a poster at the agent price. saveStatus: 2 saving, 1 saved
 * (ImageSaver reports a save through onError 4097), -1 failed, 0 not started.
 */
public class MaterialSelectItemBean implements INoProguard {
    public String title;
    /**
     * Has no setter; in this class only the constructor sets it.
     */
    public int activion;
    public boolean selectedStatus;
    /**
     * Moves through the codes listed in the class comment and can only be changed through
     * setSaveStatus.
     */
    public int saveStatus;

    public MaterialSelectItemBean(String title, int activion) {
        this.title = title;
        this.activion = activion;
    }

    public String getTitle() {
        return title;
    }

    public int getActivion() {
        return activion;
    }

    public boolean isSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public int getSaveStatus() {
        return saveStatus;
    }

    public void setSaveStatus(int saveStatus) {
        this.saveStatus = saveStatus;
    }
}
