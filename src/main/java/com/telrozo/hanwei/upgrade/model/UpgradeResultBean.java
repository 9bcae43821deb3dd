/*
 * Upgrade information returned by the server and mapped by fastjson. Every field has a JSONField
 * name, so the JSON uses snake_case keys such as apk_md5 and down_url while Java code uses
 * camelCase accessors. UpdateAppHttpUtil turns an instance back into a string before passing it to
 * the upgrade callback.
 */
package com.telrozo.hanwei.upgrade.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

public class UpgradeResultBean implements INoProguard {

    /**
     * Checksum string of the package. This class stores it and performs no comparison.
     */
    @JSONField(name = "apk_md5")
    public String apkMd5;
    /**
     * 应用大小
     */
    @JSONField(name = "apk_size")
    public long apkSize;
    /**
     * 应用版本
     */
    @JSONField(name = "app_version")
    public String appVersion;
    /**
     * 下载地址
     */
    @JSONField(name = "down_url")
    public String downUrl;

    /**
     * 是否显示提示框
     */
    @JSONField(name = "is_show_alert")
    public int isShowAlert;
    /**
     * 更新描述
     */
    @JSONField(name = "update_desc")
    public String updateDesc;
    /**
     * 更新类型
     */
    @JSONField(name = "update_type")
    public int updateType;

    public String getApkMd5() {
        return apkMd5;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getIsShowAlert() {
        return isShowAlert;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setIsShowAlert(int isShowAlert) {
        this.isShowAlert = isShowAlert;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
