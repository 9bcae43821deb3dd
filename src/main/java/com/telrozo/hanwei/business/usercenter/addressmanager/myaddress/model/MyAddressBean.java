/*
 * Holds a list of saved addresses parsed from JSON by fastjson. The @JSONField annotations map
 * snake_case keys such as address_id, is_default and osl_seq onto camelCase fields.
 * AddressListBean extends BaseAddressParam, and its toString also prints the region ids and names
 * it inherits from that base. Java serialization of MyAddressBean writes each element of list as
 * well, so it succeeds only if AddressListBean is serializable through its base class.
 */
package com.telrozo.hanwei.business.usercenter.addressmanager.myaddress.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.aldetec.hanwei.common.base.INoProguard;
import com.telrozo.hanwei.widget.addresspicker.bean.BaseAddressParam;

import java.io.Serializable;
import java.util.List;

public class MyAddressBean implements INoProguard, Serializable {
    /**
     * Exposed both as a public field and through getList/setList, so fastjson can fill either. It
     * stays null when the JSON carries no list key, and callers must null-check it before
     * iterating.
     */
    public List<AddressListBean> list;
    public List<AddressListBean> getList() {
        return list;
    }
    public void setList(List<AddressListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MyAddressBean{" +
                "list=" + list +
                '}';
    }

    /**
     * One saved address. Contact, street and coordinate fields live here, while province, city,
     * district and street ids and names come from BaseAddressParam.
     */
    public static class AddressListBean extends BaseAddressParam {
        /**
         * Declared as long, so an address_id larger than a long, or one sent as a non-numeric
         * string, fails to parse instead of being truncated.
         */
        @JSONField(name = "address_id")
        public long addressId;

        public String name;

        public String mobile;

        public String address;

        public String zipcode;

        /**
         * Longitude and latitude are kept as the strings the server sent. Nothing here parses
         * them, so any map or distance code must convert them and handle null or empty values.
         */
        public String longitude;

        public String latitude;

        /**
         * Read from is_default as a plain int. This class gives no meaning to particular values
         * and enforces no single-default rule across the list.
         */
        @JSONField(name = "is_default")
        public int isDefault;

        public int tag;

        /**
         * Read from osl_seq. It is left out of toString below, so log output will not show it.
         */
        @JSONField(name = "osl_seq")
        public String oslSeq;

        public String getAddress() {
            return address;
        }

        public long getAddressId() {
            return addressId;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOslSeq() {
            return oslSeq;
        }

        public int getTag() {
            return tag;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressId(long addressId) {
            this.addressId = addressId;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOslSeq(String oslSeq) {
            this.oslSeq = oslSeq;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        @Override
        public String toString() {
            // Builds a debug string from this class's fields and the inherited region fields,
            // using their inherited spellings. It never reads oslSeq, so a missing sequence cannot
            // be spotted from this output.
            return "AddressListBean{" +
                    "addressId=" + addressId +
                    ", name='" + name + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", provinceId='" + provinceId + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", districtId='" + districtId + '\'' +
                    ", streetId='" + streetId + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", districName='" + districName + '\'' +
                    ", address='" + address + '\'' +
                    ", zipcode='" + zipcode + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", isDefault=" + isDefault +
                    ", tag=" + tag +
                    '}';
        }
    }
}
