/*
 * The user's customisation samples, read by fastjson, each with an owner name, a code and a
 * changed-state flag.
 */
package com.telrozo.hanwei.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The user's customisation samples: whose sample it is, its code, and whether its state changed
 * since the user last looked.
 */
public class CustomizeSampleListBean implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        public String name;
        @JSONField(name = "sample_code")
        public String sampleCode;
        /**
         * Read from status_update. When the key is missing it stays at the boolean default false,
         * meaning no change is shown.
         */
        @JSONField(name = "status_update")
        public boolean statusUpdate;

        public String getName() {
            return name;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public boolean isStatusUpdate() {
            return statusUpdate;
        }
    }
}
