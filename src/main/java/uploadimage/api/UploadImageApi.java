package uploadimage.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageBean;
import com.telrozo.hanwei.common.uploadimage.model.UploadImageForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * 上传图片
 */

public interface UploadImageApi {
    //获取上传图片Token
    @l_2("/v1_img_token/getToken")
    i_2<GeneralEntity<UploadImageBean>> getToken(@a_2 UploadImageForm form);
}
