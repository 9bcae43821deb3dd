/*
 * Response model for one package's shipping trace, filled by fastjson. The @JSONField names map
 * the server's snake_case keys onto camel-case fields; fields without one, such as consignee,
 * status and time, use their own names. ExpressHistoryBean holds the trace steps. ConsigneeBean
 * holds the recipient and also implements Parcelable so it can travel in an Intent.
 */
package com.telrozo.hanwei.business.order.logistics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;

import java.util.List;

/**
 * The trace of one package (/v1_order_index/getExpress, /v1_order_index/getExpressInfoByExpressno).
 */
public class OrderLogisticsDetailBean implements INoProguard {

    @JSONField(name = "delivery_status_name")
    public String deliveryStatusName;
    @JSONField(name = "express_company_name")
    public String expressCompanyName;
    @JSONField(name = "express_no")
    public String expressNo;
    /**
     * An int flag copied from is_sign; a missing key leaves it at 0.
     */
    @JSONField(name = "is_sign")
    public int isSign;
    /**
     * Null when express_history is absent, so callers must check before iterating.
     */
    @JSONField(name = "express_history")
    public List<ExpressHistoryBean> expressHistory;
    public ConsigneeBean consignee;

    public String getDeliveryStatusName() {
        return deliveryStatusName;
    }

    public void setDeliveryStatusName(String deliveryStatusName) {
        this.deliveryStatusName = deliveryStatusName;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public List<ExpressHistoryBean> getExpressHistory() {
        return expressHistory;
    }

    public void setExpressHistory(List<ExpressHistoryBean> expressHistory) {
        this.expressHistory = expressHistory;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeBean consignee) {
        this.consignee = consignee;
    }

    /** One step of the trace, newest first. */
    public static class ExpressHistoryBean implements INoProguard {

        /**
         * status and time are plain strings, kept exactly as received with no parsing here.
         */
        public String status;
        public String time;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /** Where the package goes; passed between screens as the "consignee" extra. */
    public static class ConsigneeBean implements INoProguard, Parcelable {

        /**
         * Required by Parcelable: Android uses it to rebuild a ConsigneeBean through the Parcel
         * constructor, and newArray to allocate arrays of them.
         */
        public static final Creator<ConsigneeBean> CREATOR = new Creator<ConsigneeBean>() {
            @Override
            public ConsigneeBean createFromParcel(Parcel in) {
                return new ConsigneeBean(in);
            }

            @Override
            public ConsigneeBean[] newArray(int size) {
                return new ConsigneeBean[size];
            }
        };

        public String name;
        public String mobile;
        @JSONField(name = "province_name")
        public String provinceName;
        @JSONField(name = "city_name")
        public String cityName;
        @JSONField(name = "district_name")
        public String districtName;
        @JSONField(name = "street_name")
        public String streetName;
        public String address;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getStreetName() {
            return streetName;
        }

        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * No-argument constructor for fastjson and for building instances in code, separate from
         * the Parcel constructor.
         */
        public ConsigneeBean() {
        }

        /**
         * Reads the seven strings in exactly the order writeToParcel writes them. Adding or
         * reordering a field means changing both methods together, or values shift into the wrong
         * fields.
         */
        protected ConsigneeBean(Parcel in) {
            name = in.readString();
            mobile = in.readString();
            provinceName = in.readString();
            cityName = in.readString();
            districtName = in.readString();
            streetName = in.readString();
            address = in.readString();
        }

        @Override
        public int describeContents() {
            // 0 because the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so null fields come back as null after unparcelling.
            dest.writeString(name);
            dest.writeString(mobile);
            dest.writeString(provinceName);
            dest.writeString(cityName);
            dest.writeString(districtName);
            dest.writeString(streetName);
            dest.writeString(address);
        }
    }
}
