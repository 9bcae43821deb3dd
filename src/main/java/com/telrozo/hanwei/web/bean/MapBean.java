/*
 * Flags for which map apps can be used (Baidu, Gaode, Tencent and iOS maps), each false by default
 * until set. They are plain public booleans with JavaBean-style accessors.
 */
package com.telrozo.hanwei.web.bean;

import com.aldetec.hanwei.common.base.INoProguard;

public class MapBean implements INoProguard {

    /**
     * 百度地图
     */
    public boolean baiduMap = false;
    /**
     * 高德地图
     */
    public boolean gaodeMap = false;
    /**
     * TencentMap
     */
    public boolean qqMap = false;
    /**
     * 是否可以使用iOS地图
     */
    public boolean iOSMap = false;

    public boolean isBaiduMap() {
        return baiduMap;
    }

    public boolean isGaodeMap() {
        return gaodeMap;
    }

    public boolean isQqMap() {
        return qqMap;
    }

    /**
     * The is/set prefixes come directly before the field name iOSMap, which gives the lowercase
     * "i" in these accessor names.
     */
    public boolean isiOSMap() {
        return iOSMap;
    }

    public void setBaiduMap(boolean baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setGaodeMap(boolean gaodeMap) {
        this.gaodeMap = gaodeMap;
    }

    public void setQqMap(boolean qqMap) {
        this.qqMap = qqMap;
    }

    public void setiOSMap(boolean iOSMap) {
        this.iOSMap = iOSMap;
    }
}
