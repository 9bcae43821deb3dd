/*
 * Declares the Retrofit request that fetches one detail record as an Observable of the wrapped
 * bean.
 */
package app.weldelix.detail.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.weldelix.detail.api.MyWeldeLixDetailFrom;
import com.telrozo.hanwei.business.weldelix.detail.model.MyWeldeLixDetailBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeldeLixDetailApi {
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root.
     */
    @POST("/v1_activity_groupBuying/show")
    Observable<GeneralEntity<MyWeldeLixDetailBean>> fetchDetail(@Body MyWeldeLixDetailFrom from);
}
