/*
 * The state timeline of one sample as fastjson reads it: the sample code, then an ordered list of
 * steps.
 */
package com.telrozo.hanwei.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The state timeline of one sample: each step with its date, whether it is reached (state_flag)
 * and whether it is the one under way (ongoing = 1).
 */
public class CustomizeSampleStateListBean implements INoProguard {
    @JSONField(name = "sample_code")
    public String sampleCode;
    /**
     * The steps come in the order the JSON lists them; nothing here sorts them.
     */
    @JSONField(name = "state_list")
    public List<StateListBean> stateList;

    public String getSampleCode() {
        return sampleCode;
    }

    public List<StateListBean> getStateList() {
        return stateList;
    }

    public static class StateListBean implements INoProguard {
        /**
         * The state number, with state_str as its text label; the two are read separately and
         * nothing here checks that they match.
         */
        public int state;
        @JSONField(name = "state_str")
        public String stateStr;
        @JSONField(name = "state_date")
        public String stateDate;
        /**
         * Read from state_flag and defaults to false when absent.
         */
        @JSONField(name = "state_flag")
        public boolean stateFlag;
        /**
         * An int, not a boolean; the class comment marks the current step by the value 1, so
         * compare it with 1.
         */
        public int ongoing;

        public int getState() {
            return state;
        }

        public String getStateStr() {
            return stateStr;
        }

        public String getStateDate() {
            return stateDate;
        }

        public boolean isStateFlag() {
            return stateFlag;
        }

        public int getOngoing() {
            return ongoing;
        }
    }
}
