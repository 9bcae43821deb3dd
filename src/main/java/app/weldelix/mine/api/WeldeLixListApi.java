/*
 * Declares the Retrofit POST that fetches one page of list data, sending the form as the request
 * body.
 */
package app.weldelix.mine.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.weldelix.mine.api.MyWeldeLixListForm;
import com.telrozo.hanwei.business.weldelix.mine.model.MyWeldeLixListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WeldeLixListApi {
    /**
     * The form carries type, page and page size, as filled in by WeldeLixListViewModel.loadList.
     */
    @POST("/v1_activity_groupBuying/index")
    Observable<GeneralEntity<MyWeldeLixListBean>> fetchList(@Body MyWeldeLixListForm from);
}
