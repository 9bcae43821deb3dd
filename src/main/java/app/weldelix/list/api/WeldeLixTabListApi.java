package app.weldelix.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.api.WeldeLixListForm;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixListBean;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixTabBean;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

public interface WeldeLixTabListApi {
    /**
     * The tab request takes no form. The group list below is selected by the fields of
     * WeldeLixListForm.
     */
    @l_2("/v1_activity_groupBuying/getActTab")
    i_2<GeneralEntity<WeldeLixTabBean>> fetchTabs();

    @l_2("/v1_activity_groupBuying/list")
    i_2<GeneralEntity<WeldeLixListBean>> fetchGroupList(@a_2 WeldeLixListForm from);
}
