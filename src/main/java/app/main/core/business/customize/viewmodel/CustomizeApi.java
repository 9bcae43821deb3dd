package app.main.core.business.customize.viewmodel;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.customize.viewmodel.CustomizeReportListBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The customisation requests of CustomizeViewModel.
 */
public interface CustomizeApi {

    /**
     * The report users (people with a customisation sample) of a user.
     */
    @POST("/v1_customize_index/reportUserList")
    Observable<GeneralEntity<CustomizeReportListBean>> getReportUsers(@Body ReqCustomizeUsersForm form);
}
