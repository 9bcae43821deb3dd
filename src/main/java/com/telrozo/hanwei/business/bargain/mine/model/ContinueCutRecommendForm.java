/*
 * Single-field request body; limit stays 0 unless setLimit is called before sending.
 */
package com.telrozo.hanwei.business.bargain.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;

/**
 * Request body of the bargain recommendations: at most limit goods.
 */
public class ContinueCutRecommendForm implements INoProguard {
    public int limit;

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
