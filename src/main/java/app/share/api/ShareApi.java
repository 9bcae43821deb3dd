package app.share.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.common.share.model.CommonShareBean;
import com.telrozo.hanwei.common.share.model.CommonShareForm;
import com.telrozo.hanwei.common.share.model.ShareReportBean;
import com.telrozo.hanwei.common.share.model.ShareReportForm;

import f.a.i_2;

import l.c0.a_2;
import l.c0.l_2;

/**
 * Each method sends its form to the given path and yields the bean wrapped in GeneralEntity.
 */
public interface ShareApi {

    /**
     * 获取分享信息
     */
    @l_2("/v1_activity_share/share")
    i_2<GeneralEntity<CommonShareBean>> fetchCommonShare(@a_2 CommonShareForm form);


    /**
     * 分享报表
     */
    @l_2("/v1_of_index/shareInfo")
    i_2<GeneralEntity<ShareReportBean>> fetchShareReport(@a_2 ShareReportForm form);
}
