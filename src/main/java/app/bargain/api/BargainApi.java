/*
 * Declares the two bargain endpoints as a Retrofit service. BargainViewModel creates it through
 * ServiceFactory and subscribes to each returned Observable, whose GeneralEntity wraps a page of
 * bargains or the rotation messages.
 */
package app.bargain.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.bargain.bargainlist.api.BargainListForm;
import com.telrozo.hanwei.business.bargain.bargainlist.api.BargainMessageListForm;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainListBean;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainMessageListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BargainApi {
    @POST("/v1_activity_bargain/bargainlist")
    Observable<GeneralEntity<BargainListBean>> getBargainList(@Body BargainListForm form);

    /**
     * BargainViewModel fills this form only with a limit of 10.
     */
    @POST("/v1_activity_bargain/rotationChart")
    Observable<GeneralEntity<BargainMessageListBean>> getRotationChart(@Body BargainMessageListForm form);
}
