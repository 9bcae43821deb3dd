/*
 * One shared instance, created eagerly, carries the release details as public mutable fields.
 * UpdateDialogFragment reads it through getInstance in onCreate, so it must be filled before the
 * dialog is created.
 */
package com.syverio.upgrade;

/**
 * The release found by the last version check: what the dialog shows and what the download
 * fetches. updateType 2 is a forced upgrade.
 */
public class UpdateAppBean {

    /**
     * Created when the class loads. getInstance always returns this same object, so values from an
     * earlier check stay until they are overwritten.
     */
    private static final UpdateAppBean INSTANCE = new UpdateAppBean();

    public int updateType;
    public String version;
    public String apkUrl;
    public String updateDesc;
    /**
     * MD5 of the APK, checked before it is installed.
     */
    public String hash;
    public int showAlert;
    /**
     * Folder the APK is saved in, and its file name there.
     */
    public String targetPath;
    public String fileName;
    public String folderName;
    public HttpManager httpManager;

    public static UpdateAppBean getInstance() {
        return INSTANCE;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setAppVersion(String version) {
        this.version = version;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }
}
