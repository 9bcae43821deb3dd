package app.weldelix.mine.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.weldelix.mine.api.MyWeldeLixListForm;
import com.telrozo.hanwei.business.weldelix.mine.model.MyWeldeLixListBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Fetches one page of group-buying entries selected by the type, page and pageSize in the form.
 */
public interface WeldeLixListApi {
    @l_2("/v1_activity_groupBuying/index")
    i_2<GeneralEntity<MyWeldeLixListBean>> fetchList(@a_2 MyWeldeLixListForm from);
}
