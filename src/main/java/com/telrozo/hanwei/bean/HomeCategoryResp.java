/*
 * Wraps a list of HomeCategoryBean as a HomeFunction whose getFunctionType returns the fixed code
 * 6, distinct from the 11 that HomeSeckillAndBargain returns.
 */
package com.telrozo.hanwei.bean;

import com.telrozo.hanwei.inter.HomeFunction;

import java.util.List;

public class HomeCategoryResp implements HomeFunction {
    private List<HomeCategoryBean> categoryBeanList;

    public List<HomeCategoryBean> getCategoryBeanList() {
        return categoryBeanList;
    }

    public void setCategoryBeanList(List<HomeCategoryBean> categoryBeanList) {
        this.categoryBeanList = categoryBeanList;
    }

    @Override
    public int getFunctionType() {
        return 6;
    }
}
