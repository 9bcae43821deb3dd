package app.weldelix.list.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.api.WeldeLixListForm;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixListBean;
import com.telrozo.hanwei.business.weldelix.spellgrouplist.model.WeldeLixTabBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeldeLixTabListApi {
    /**
     * The tab request takes no form. The group list below is selected by the fields of
     * WeldeLixListForm.
     */
    @POST("/v1_activity_groupBuying/getActTab")
    Observable<GeneralEntity<WeldeLixTabBean>> fetchTabs();

    @POST("/v1_activity_groupBuying/list")
    Observable<GeneralEntity<WeldeLixListBean>> fetchGroupList(@Body WeldeLixListForm from);
}
