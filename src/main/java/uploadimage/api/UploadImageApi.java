package uploadimage.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageBean;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageForm;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 上传图片
 */

public interface UploadImageApi {
    //获取上传图片Token
    @POST("/v1_img_token/getToken")
    Observable<GeneralEntity<UploadImageBean>> getToken(@Body UploadImageForm form);
}
