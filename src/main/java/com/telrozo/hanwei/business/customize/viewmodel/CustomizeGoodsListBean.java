/*
 * Nutrition packages read by fastjson into two lists that share one item shape. The lists have
 * only getters, so fastjson fills the public fields directly.
 */
package com.telrozo.hanwei.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The nutrition packages: those for users who already had an assessment (old) and those for new
 * users (new).
 */
public class CustomizeGoodsListBean implements INoProguard {
    /**
     * Filled from goods_old_list; it stays null when the key is absent.
     */
    @JSONField(name = "goods_old_list")
    public List<ListOldBean> goodsOldList;
    @JSONField(name = "goods_new_list")
    public List<ListNewBean> goodsNewList;

    public List<ListOldBean> getGoodsOldList() {
        return goodsOldList;
    }

    public List<ListNewBean> getGoodsNewList() {
        return goodsNewList;
    }

    /**
     * One package. Its fields are public and it has no setters, so fastjson writes the fields
     * themselves.
     */
    public static class ListOldBean implements INoProguard {
        @JSONField(name = "spu_id")
        public long spuId;
        /**
         * The JSON key goods_name is stored in a field called name.
         */
        @JSONField(name = "goods_name")
        public String name;
        @JSONField(name = "img_url")
        public String imgUrl;
        /**
         * The price is kept as text as it arrives; nothing here turns it into a number.
         */
        @JSONField(name = "selling_price")
        public String sellingPrice;

        public long getSpuId() {
            return spuId;
        }

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }
    }

    /**
     * It adds nothing to ListOldBean, so new-user packages have the same fields under their own
     * type.
     */
    public static class ListNewBean extends ListOldBean {
    }
}
