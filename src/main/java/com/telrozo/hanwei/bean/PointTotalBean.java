/*
 * Holds one balance record: an identifier, a numeric cpId, a status text, creation and update
 * stamps kept as strings, and usable and frozen amounts per source with three totals, all as
 * doubles. Every accessor stores or returns its field unchanged, with no checks, so negative or
 * inconsistent values pass straight through. Serializable lets the record travel through Java
 * serialization, on its own or nested inside PointsTotalBean.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;

public class PointTotalBean implements Serializable {

    private String id;
    private long cpId;
    private String status;
    /**
     * Both stamps are plain text, and nothing here parses them, so records can only be ordered by
     * time after the strings are parsed.
     */
    private String createdAt;
    private String updatedAt;
    /**
     * Amounts are doubles, so sums can pick up binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double usableHds;
    private double usableViviLife;
    private double usableEcomm;
    private double freezedHds;
    private double freezedViviLife;
    /**
     * The three totals are separate fields, and setting a usable or frozen part never updates
     * them, so whoever fills the bean must set them to match the parts.
     */
    private double totalUsable;
    private double totalFreeze;
    private double total;
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public long getCpId() {
        return cpId;
    }
    public void setCpId(long cpId) {
        this.cpId = cpId;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public String getUpdatedAt() {
        return updatedAt;
    }
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
    public double getUsableHds() {
        return usableHds;
    }
    public void setUsableHds(double usableHds) {
        this.usableHds = usableHds;
    }
    public double getUsableViviLife() {
        return usableViviLife;
    }
    public void setUsableViviLife(double usableViviLife) {
        this.usableViviLife = usableViviLife;
    }
    public double getUsableEcomm() {
        return usableEcomm;
    }
    public void setUsableEcomm(double usableEcomm) {
        this.usableEcomm = usableEcomm;
    }
    public double getFreezedHds() {
        return freezedHds;
    }
    public void setFreezedHds(double freezedHds) {
        this.freezedHds = freezedHds;
    }
    public double getFreezedViviLife() {
        return freezedViviLife;
    }
    public void setFreezedViviLife(double freezedViviLife) {
        this.freezedViviLife = freezedViviLife;
    }
    public double getTotalUsable() {
        return totalUsable;
    }
    public void setTotalUsable(double totalUsable) {
        this.totalUsable = totalUsable;
    }
    public double getTotalFreeze() {
        return totalFreeze;
    }
    public void setTotalFreeze(double totalFreeze) {
        this.totalFreeze = totalFreeze;
    }
    public double getTotal() {
        return total;
    }
    public void setTotal(double total) {
        this.total = total;
    }
}
