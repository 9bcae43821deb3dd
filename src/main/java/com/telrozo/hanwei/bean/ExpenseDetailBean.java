/*
 * Represents one record carrying ids, an order reference, a record type and description, a
 * rollback flag, a creation timestamp and four commission and point amounts. It is a Serializable
 * bean whose accessors store and return values unchanged.
 */
package com.telrozo.hanwei.bean;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization writes the whole record
 * with no custom hooks.
 */
public class ExpenseDetailBean implements Serializable {
    private String id;
    /**
     * cpId and createdAt are longs while id and orderId are Strings. Keep these types when the
     * data source changes, since nothing here converts between them.
     */
    private long cpId;
    private String codeNumber;
    private int source;
    /**
     * rollbacked is a plain flag; no setter here adjusts the amount fields when it changes.
     */
    private boolean rollbacked;
    private String recordType;
    /**
     * The commission and point amounts and their frozen counterparts are four independent floats,
     * and no method sums or compares them. A float holds about seven significant decimal digits,
     * so larger amounts cannot keep every cent exactly.
     */
    private float currentCommission;
    private float currentFreezedCommission;
    private float currentPoint;
    private float currentFreezedPoint;
    private String orderId;
    private String recordDesc;
    private long createdAt;
    private float currentStr;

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

    public String getCodeNumber() {
        return codeNumber;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isRollbacked() {
        return rollbacked;
    }

    public void setRollbacked(boolean rollbacked) {
        this.rollbacked = rollbacked;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public float getCurrentCommission() {
        return currentCommission;
    }

    public void setCurrentCommission(float currentCommission) {
        this.currentCommission = currentCommission;
    }

    public float getCurrentFreezedCommission() {
        return currentFreezedCommission;
    }

    public void setCurrentFreezedCommission(float currentFreezedCommission) {
        this.currentFreezedCommission = currentFreezedCommission;
    }

    public float getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(float currentPoint) {
        this.currentPoint = currentPoint;
    }

    public float getCurrentFreezedPoint() {
        return currentFreezedPoint;
    }

    public void setCurrentFreezedPoint(float currentFreezedPoint) {
        this.currentFreezedPoint = currentFreezedPoint;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public float getCurrentStr() {
        return currentStr;
    }

    public void setCurrentStr(float currentStr) {
        this.currentStr = currentStr;
    }
}
