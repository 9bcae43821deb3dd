/*
 * Banner settings for goods detail pages, filled by fastjson. The image comes in under
 * goods_detail_banner_img and the tap target under link, which is matched by its field name.
 * Missing keys leave either value null.
 */
package com.telrozo.hanwei.business.goods.goodsdetail.addition.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * The banner shown on every goods detail page, and where a tap on it leads.
 */
public class GoodsDetailBannerConfigBean implements INoProguard {
    @JSONField(name = "goods_detail_banner_img")
    public String goodsDetailBannerImg;
    public String link;

    public String getGoodsDetailBannerImg() {
        return goodsDetailBannerImg;
    }

    public void setGoodsDetailBannerImg(String goodsDetailBannerImg) {
        this.goodsDetailBannerImg = goodsDetailBannerImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
