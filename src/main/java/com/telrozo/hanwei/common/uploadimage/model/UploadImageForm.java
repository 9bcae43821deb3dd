/*
 * Upload request holding a bucket string; with no JSONField, its key stays bucket.
 */
package com.telrozo.hanwei.common.uploadimage.model;

import com.aldetec.hanwei.common.base.INoProguard;

public class UploadImageForm implements INoProguard {

    public String bucket;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
