/*
 * Retrofit service with a single POST call that sends a TextualDescriptionForm as the request body
 * and returns the wrapped TextualDescriptionBean as an RxJava Observable.
 */
package textdesc.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionBean;
import com.telrozo.hanwei.common.textualdescription.model.TextualDescriptionForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TextualDescriptionApi {
    @POST("/app_index/getTextualDescription")
    Observable<GeneralEntity<TextualDescriptionBean>> getTextualDescription(@Body TextualDescriptionForm form);
}
