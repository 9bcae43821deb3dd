/*
 * Declares the Retrofit call that fetches the category tree with a body-less POST, wrapped in
 * GeneralEntity.
 */
package app.main.core.business.classification.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.classification.model.ClassificationBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ClassificationApi {
    @POST("/v1_goods_search/categoryList")
    Observable<GeneralEntity<ClassificationBean>> getCategoryList();
}
