/*
 * Holds one row for BottomSelectDialogFragment: a numeric code, the text shown, and isSelected,
 * which that dialog sets to 1 for the chosen row and to 0 for every other row.
 */
package com.telrozo.hanwei.widget.dialog;

import com.aldetec.hanwei.common.base.INoProguard;

public class CommonBottomSelectBean implements INoProguard {

    public int code;
    public int isSelected;
    public String itemText;

    public int getCode() {
        return code;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getItemText() {
        return itemText;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

}
