/*
 * Request body for one page of exchangeable goods, serialised by fastjson with the snake_case keys
 * given in the annotations. The activity keeps one instance, sets page size 10 and spu_sale_number
 * 2 once, rewrites the score bounds when a filter chip changes and rewrites page before each load.
 */
package com.telrozo.hanwei.business.usercenter.point.pointexchange.model;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 功能描述：商品列表请求表单
 */

public class PointGoodsListRequestForm implements INoProguard {

    /**
     * Has no rename, so its key stays page; the activity sets it from its own pageIndex in
     * loadGoodsList and resets both to 1 on a filter change.
     */
    public int page;
    @JSONField(name = "page_size")
    public int pageSize;
    /**
     * Score bounds are written together by the filter chip handler; both stay 0 until a chip other
     * than All is picked.
     */
    @JSONField(name = "score_min") public int scoreMin;
    @JSONField(name = "score_max") public int scoreMax;
    @JSONField(name = "sort_by_score") public int sortByExchangeScore;
    @JSONField(name = "spu_sale_number") public int spuSaleNumber;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getScoreMin() {
        return scoreMin;
    }

    public int getScoreMax() {
        return scoreMax;
    }

    public int getSortByExchangeScore() {
        return sortByExchangeScore;
    }

    public int getSpuSaleNumber() {
        return spuSaleNumber;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setScoreMin(int scoreMin) {
        this.scoreMin = scoreMin;
    }

    public void setScoreMax(int scoreMax) {
        this.scoreMax = scoreMax;
    }

    public void setSortByExchangeScore(int sortByExchangeScore) {
        this.sortByExchangeScore = sortByExchangeScore;
    }

    public void setSpuSaleNumber(int spuSaleNumber) {
        this.spuSaleNumber = spuSaleNumber;
    }
}
