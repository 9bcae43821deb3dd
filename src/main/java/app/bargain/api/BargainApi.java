package app.bargain.api;

import com.syverio.networklib.entity.GeneralEntity;
import com.telrozo.hanwei.business.bargain.bargainlist.api.BargainListForm;
import com.telrozo.hanwei.business.bargain.bargainlist.api.BargainMessageListForm;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainListBean;
import com.telrozo.hanwei.business.bargain.bargainlist.model.BargainMessageListBean;

import f.a.Observable;

import l.c0.Body;
import l.c0.l_2;

public interface BargainApi {
    @l_2("/v1_activity_bargain/bargainlist")
    Observable<GeneralEntity<BargainListBean>> getBargainList(@Body BargainListForm form);

    @l_2("/v1_activity_bargain/rotationChart")
    Observable<GeneralEntity<BargainMessageListBean>> getRotationChart(@Body BargainMessageListForm form);
}
