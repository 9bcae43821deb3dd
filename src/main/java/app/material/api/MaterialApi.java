package app.material.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.materiallibrary.api.MaterialForm;
import com.telrozo.hanwei.business.materiallibrary.model.MaterialBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * loadSlides sends a MaterialForm to the slides path and returns a wrapped MaterialBean.
 */
public interface MaterialApi {

    @l_2("/v1_index_index/slides")
    i_2<GeneralEntity<MaterialBean>> loadSlides(@a_2 MaterialForm form);

}
