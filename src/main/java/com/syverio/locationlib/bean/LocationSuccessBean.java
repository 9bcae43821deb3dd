/*
 * Plain holder of one location result. Every field is public and also has a getter and setter,
 * with no checks or conversion, so values stay exactly as the caller set them. A field that was
 * never set reads as null for strings and 0 for numbers.
 */
package com.syverio.locationlib.bean;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * A location fix: when, how it was found, where (latitude and longitude) and the region names.
 */
public class LocationSuccessBean implements INoProguard {
    /**
     * Stored as a String, so no time format is enforced here.
     */
    public String locationTime;
    /**
     * An int whose possible values this class does not define or check.
     */
    public int locationType;
    public double locationLatitude;
    public double locationLongitude;
    public String country;
    public String province;
    public String city;
    /**
     * Both codes are Strings stored as given, so leading zeros are kept.
     */
    public String cityCode;
    public String district;
    public String adCode;

    public String getLocationTime() {
        return locationTime;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        // Only the coordinates and the city appear; the time, the type and the other region fields
        // are left out of this text.
        return "LocationSuccessBean{latitude=" + locationLatitude + ", longitude=" + locationLongitude + ", city=" + city + "}";
    }
}
