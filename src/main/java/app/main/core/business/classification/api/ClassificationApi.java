package app.main.core.business.classification.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import f.a.i_2;

import l.c0.l_2;

public interface ClassificationApi {
    /**
     * Takes no parameters; the response wraps one ClassificationBean.
     */
    @l_2("/v1_goods_search/categoryList")
    i_2<GeneralEntity<ClassificationBean>> getCategoryList();
}
