/*
 * Retrofit service with two POST endpoints, each returning an RxJava Observable of a GeneralEntity
 * wrapper. One fetches share content for a CommonShareForm, and the other fetches a share report
 * for a ShareReportForm.
 */
package app.share.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.share.model.CommonShareForm;
import com.telrozo.hanwei.common.share.model.ShareReportBean;
import com.telrozo.hanwei.common.share.model.ShareReportForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareApi {

    /**
     * 获取分享信息
     */
    @POST("/v1_activity_share/share")
    Observable<GeneralEntity<CommonShareBean>> fetchCommonShare(@Body CommonShareForm form);


    /**
     * 分享报表
     */
    @POST("/v1_of_index/shareInfo")
    Observable<GeneralEntity<ShareReportBean>> fetchShareReport(@Body ShareReportForm form);
}
