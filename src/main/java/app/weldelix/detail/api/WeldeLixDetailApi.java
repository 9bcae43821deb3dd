package app.weldelix.detail.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.weldelix.detail.api.MyWeldeLixDetailFrom;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Fetches the group-buying detail for the applyId carried in the passed form.
 */
public interface WeldeLixDetailApi {
    @l_2("/v1_activity_groupBuying/show")
    i_2<GeneralEntity<MyWeldeLixDetailBean>> fetchDetail(@a_2 MyWeldeLixDetailFrom from);
}
