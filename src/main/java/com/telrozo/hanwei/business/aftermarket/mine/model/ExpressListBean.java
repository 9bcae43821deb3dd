/*
 * Holds logistics companies two levels deep: the list holds groups, and each group holds a title
 * and its companies. ExpressListNewBean has a matching field for each of these, so a group's title
 * and its items can be copied into flat rows.
 */
package com.telrozo.hanwei.business.aftermarket.mine.model;

import com.aldetec.hanwei.common.base.INoProguard;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 物流公司列表, grouped under titles (e.g. initials).
 */
public class ExpressListBean implements INoProguard {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements INoProguard {
        public String title;
        public List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements INoProguard {
            /**
             * id and companyNo are separate strings; copy each into its own ExpressListNewBean
             * setter so they are not mixed up.
             */
            public String id;
            @JSONField(name = "company_name")
            public String companyName;
            @JSONField(name = "company_no")
            public String companyNo;

            public String getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyNo() {
                return companyNo;
            }
        }
    }
}
